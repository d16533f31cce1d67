/*
 * Empty implementation of NkrxModel that adds no members or behavior.
 */
package com.cyrolix.nkrx.model;

public class NkrxModelImpl implements NkrxModel {
}
