/*
 * Generic callback whose call method does nothing unless a subclass overrides it.
 */
package com.cyrolix.commons.constant;

public class Callback<T> {
	
	/**
	 * call back
	 */
	public void call(T data) {
	}

}
