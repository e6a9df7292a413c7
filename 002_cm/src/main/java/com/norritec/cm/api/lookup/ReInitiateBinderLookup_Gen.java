package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * ReinitiateBinderLookup.
 */
public class ReInitiateBinderLookup_Gen extends AbstractRootLookup implements
		ReInitiateBinderLookup {

	/**
	 * Returns itself typed as ReInitiateBinderLookup for inherited code.
	 */
	@Deprecated
	protected ReInitiateBinderLookup getLookup() {
		return this;
	}

	public String fieldName() {
		// Column REINITIATEBINDER_SW: 19 letters plus 11 spaces, 30 in all.
		return "REINITIATEBINDER_SW           ";
	}

	private final static int FIELD_SIZE = 1;

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Returns true if this instance is YES
	 */
	public boolean isYES() {
		return this.equals(ReInitiateBinderLookup.constants.YES);
	}

	/**
	 * Returns true if this instance is NO
	 */
	public boolean isNO() {
		return this.equals(ReInitiateBinderLookup.constants.NO);
	}
}
