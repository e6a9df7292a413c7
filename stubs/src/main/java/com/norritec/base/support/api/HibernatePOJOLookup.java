/*
 * Stand-in for the host framework: a lookup code in the plain-object (POJO) form of an entity.
 */
package com.norritec.base.support.api;

import java.io.Serializable;

public class HibernatePOJOLookup implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;

	public HibernatePOJOLookup() {
	}

	public HibernatePOJOLookup(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
