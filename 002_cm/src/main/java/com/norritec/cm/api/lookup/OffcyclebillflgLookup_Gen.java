package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Switch to indicate Off Cycle Bill is Enabled or not.
 */
public class OffcyclebillflgLookup_Gen extends AbstractRootLookup implements
		OffcyclebillflgLookup {

	/**
	 * Returns itself typed as OffcyclebillflgLookup for inherited code.
	 */
	@Deprecated
	protected OffcyclebillflgLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "OFF_CYCL_BILL_FLG             ";
	}

	/**
	 * FIELD_SIZE is 2 here, unlike the other Y/N lookups, while the codes are still one letter
	 * plus three spaces.
	 */
	private final static int FIELD_SIZE = 2;

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Returns true if this instance is NO
	 */
	public boolean isNO() {
		return this.equals(OffcyclebillflgLookup.constants.NO);
	}

	/**
	 * Returns true if this instance is YES
	 */
	public boolean isYES() {
		return this.equals(OffcyclebillflgLookup.constants.YES);
	}
}
