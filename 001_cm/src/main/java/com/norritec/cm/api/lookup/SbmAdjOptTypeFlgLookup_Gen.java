/*
 * Reports which of three adjustment option values a component holds by comparing getLookup() with
 * each shared constant. The constants must already be initialized for the comparisons to mean
 * anything.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SbmAdjOptTypeFlgLookup_Gen extends AbstractComponentLookup<SbmAdjOptTypeFlgLookup> {

	@Override
	public String fieldName() {
		// This name is shorter than the others, so it carries one more trailing space to reach the
		// same width.
		return "SAS_OPT_TYP_FLG               ";
	}

	/**
	 * Lpsc Current Amt
	 */
	public boolean isLpscCurAmount() {
		return getLookup().equals(SbmAdjOptTypeFlgLookup.constants.LPSC_CUR_AMOUNT);
	}

	/**
	 * Lpsc Amt
	 */
	public boolean isLpscAmount() {
		return getLookup().equals(SbmAdjOptTypeFlgLookup.constants.LPSC_AMOUNT);
	}

	/**
	 * Lpsc Prev Amt
	 */
	public boolean isLpscPrevAmount() {
		return getLookup().equals(SbmAdjOptTypeFlgLookup.constants.LPSC_PREV_AMOUNT);
	}

}
