/*
 * Empty model interface under BaseModel that declares no calls.
 */
package com.cyrolix.nkrx.model;

public interface NkrxModel extends BaseModel {
}
