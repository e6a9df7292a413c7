/*
 * Implements AdjustmentCreationFlagLookup's is-methods on AbstractComponentLookup by comparing
 * getLookup() against the shared constants. It is the only class here that also overrides
 * getFieldSize, replacing the inherited width with a fixed value.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * AdjustmentCreationFlag
 *
 */
public class AdjustmentCreationFlagLookup_Gen
	extends AbstractComponentLookup<AdjustmentCreationFlagLookup> {

	public String fieldName() {
		return "ADJ_CRE_FLG                   ";
	}

	/**
	 * This value is two, although each code in the constants is a four-character padded string
	 * such as "E   ".
	 */
	private static final int FIELD_SIZE = 2;
	
	/**
	 * Overrides the width reported for this field with FIELD_SIZE.
	 */
	@Override
	public int getFieldSize() {
		return FIELD_SIZE;
	}
	
	/**
	 * Depends on AdjustmentCreationFlagLookup.constants.initialize() having run; before that the
	 * compared constant is null.
	 */
	public boolean isError() {
		return getLookup().equals(AdjustmentCreationFlagLookup.constants.ERROR);
	}
	
	public boolean isComplete() {
		return getLookup().equals(AdjustmentCreationFlagLookup.constants.COMPLETE);
	}
	
	public boolean isPending() {
		return getLookup().equals(AdjustmentCreationFlagLookup.constants.PENDING);
	}
}
