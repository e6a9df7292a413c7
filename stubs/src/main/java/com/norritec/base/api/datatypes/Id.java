/*
 * Stand-in for the host framework: the key of a row.
 */
package com.norritec.base.api.datatypes;

import java.io.Serializable;

public abstract class Id implements Serializable {

	private static final long serialVersionUID = 1L;

	/** True when the key has no value (null or blank). */
	public abstract boolean isNull();
}
