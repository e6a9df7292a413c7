/*
 * Stand-in for the host framework: the key of a row. An interface, as the code's own work-unit
 * keys implement it (isNull, appendContents).
 */
package com.norritec.base.api.datatypes;

import java.io.Serializable;

public interface Id extends Serializable {

	/** True when the key has no value (null or blank). */
	public boolean isNull();

	/** Appends the key's values, for messages. */
	public default void appendContents(StringBuilder builder) {
		builder.append(this);
	}
}
