package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * PreInitiatedBinderLookup.
 */
public class PreInitiatedBinderLookup_Gen extends AbstractRootLookup implements
		PreInitiatedBinderLookup {

	/**
	 * Returns itself typed as PreInitiatedBinderLookup for inherited code.
	 */
	@Deprecated
	protected PreInitiatedBinderLookup getLookup() {
		return this;
	}

	public String fieldName() {
		// Column PRE_INI_BIND_SW, distinct from the re-initiate switch column. Padded to 30.
		return "PRE_INI_BIND_SW               ";
	}

	private final static int FIELD_SIZE = 1;

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Returns true if this instance is YES
	 */
	public boolean isYES() {
		return this.equals(PreInitiatedBinderLookup.constants.YES);
	}

	/**
	 * Returns true if this instance is NO
	 */
	public boolean isNO() {
		return this.equals(PreInitiatedBinderLookup.constants.NO);
	}
}
