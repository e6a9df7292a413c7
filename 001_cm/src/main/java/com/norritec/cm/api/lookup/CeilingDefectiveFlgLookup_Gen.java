/*
 * Answers questions about one lookup value by comparing getLookup() with the two shared constants
 * in CeilingDefectiveFlgLookup.constants, and reports its field name and a size of one.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CeilingDefectiveFlgLookup_Gen extends
		AbstractComponentLookup<CeilingDefectiveFlgLookup> {
	private static final int FIELD_SIZE = 1;

	public String fieldName() {
		return "CEIL_DEFE_FLG                 ";
	}

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	public boolean isCeilingDefectiveNotApplied() {
		// Stays false while the constant is still null, that is, before Constants.initialize() has
		// run.
		return getLookup().equals(
				CeilingDefectiveFlgLookup.constants.CEILING_DEFECTIVE_NOT_APPLIED);
	}

	public boolean isCeilingDefectiveApplied() {
		return getLookup().equals(
				CeilingDefectiveFlgLookup.constants.CEILING_DEFECTIVE_APPLIED);
	}
}
