/*
 * Stand-in for the host framework: makes the POJO key of a text column value.
 */
package com.norritec.base.support.hibernatetypes;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

@SuppressWarnings("rawtypes")
public abstract class HibernatePOJOStringIdType {

	protected abstract HibernatePOJOStringId getId(String value);

	public abstract Class returnedClass();

	/** The key of a column value (blanks at its end dropped), or null. */
	public HibernatePOJOStringId fromColumn(String value) {
		return value == null ? null : getId(value.replaceAll("\\s+$", ""));
	}
}
