/*
 * Stand-in for the host framework: base of a lookup's _Gen class. Either the _Gen answers the
 * isX() questions of a lookup value that LookupHelper made (getLookup), or, where the _Gen
 * implements the lookup interface itself, it is the lookup value, holding its code.
 */
package com.norritec.base.support.impl;

import java.io.Serializable;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.domain.common.lookup.LookupValue;

public abstract class AbstractComponentLookup<T> implements Serializable {

	/** The width of a lookup field's codes unless the lookup says otherwise. */
	public static final int DEFAULT_FIELD_SIZE = 4;

	private T lookup;
	private String code = "";
	private Class<? extends Lookup> lookupClass;

	/** The lookup field's column name. */
	public abstract String fieldName();

	/** The width of the lookup field's codes (a lookup whose codes are shorter overrides it). */
	public int getFieldSize() {
		return DEFAULT_FIELD_SIZE;
	}

	/** Called by LookupHelper: the value this component answers for, its code and lookup class. */
	@SuppressWarnings("unchecked")
	public void initializeLookup(Object lookup, String code, Class<? extends Lookup> lookupClass) {
		this.lookup = (T) lookup;
		this.code = code;
		this.lookupClass = lookupClass;
	}

	protected T getLookup() {
		return lookup;
	}

	/** The code as the callers read it, whichever spelling made the value: unpadded; the blank value is the field's width of blanks. */
	public String value() {
		return isBlankLookupValue() ? " ".repeat(getFieldSize()) : code.trim();
	}

	public String trimmedValue() {
		return code.trim();
	}

	public LookupValue getLookupValue() {
		return LookupHelper.lookupValue(fieldName(), code);
	}

	public boolean isBlankLookupValue() {
		return code.trim().isEmpty();
	}

	public Class<? extends Lookup> getLookupClass() {
		return lookupClass;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Lookup && ((Lookup) other).getLookupClass() == lookupClass
				&& ((Lookup) other).trimmedValue().equals(trimmedValue());
	}

	@Override
	public int hashCode() {
		return lookupClass.hashCode() * 31 + trimmedValue().hashCode();
	}

	@Override
	public String toString() {
		return value();
	}
}
