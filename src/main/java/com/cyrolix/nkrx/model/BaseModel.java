package com.cyrolix.nkrx.model;

/**
 * MVP的M层基础接口
 */
public interface BaseModel {
}
