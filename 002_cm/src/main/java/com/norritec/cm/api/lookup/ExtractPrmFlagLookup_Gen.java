package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * ExtractPrmFlag.
 */
public class ExtractPrmFlagLookup_Gen extends AbstractRootLookup implements
		ExtractPrmFlagLookup {

	/**
	 * Returns itself typed as ExtractPrmFlagLookup, so inherited code works with the specific
	 * type.
	 */
	@Deprecated
	protected ExtractPrmFlagLookup getLookup() {
		return this;
	}

	public String fieldName() {
		// Column name padded with trailing spaces to 30 characters: 12 letters plus 18 spaces.
		return "EXTR_PRM_FLG                  ";
	}

	/**
	 * FIELD_SIZE is 1 although each code string is four characters, the last three being spaces.
	 */
	private final static int FIELD_SIZE = 1;

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Returns true if this instance is REJECTED
	 */
	public boolean isRejected() {
		return this.equals(ExtractPrmFlagLookup.constants.REJECTED);
	}

	/**
	 * Returns true if this instance is COMPLETED
	 */
	public boolean isCompleted() {
		return this.equals(ExtractPrmFlagLookup.constants.COMPLETED);
	}

	/**
	 * Returns true if this instance is PENDING
	 */
	public boolean isPending() {
		return this.equals(ExtractPrmFlagLookup.constants.PENDING);
	}

	/**
	 * Returns true if this instance is INITIATED
	 */
	public boolean isInitiated() {
		return this.equals(ExtractPrmFlagLookup.constants.INITIATED);
	}
}
