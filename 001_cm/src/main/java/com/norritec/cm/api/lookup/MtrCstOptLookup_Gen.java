package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Each check compares the current value with one constant from MtrCstOptLookup.constants and is
 * true only for that single value.
 */
public class MtrCstOptLookup_Gen extends AbstractComponentLookup<MtrCstOptLookup> {

	@Override
	public String fieldName() {
		// Blank-padded to 30 characters, the same width as the other lookups' field names; the
		// trailing blanks are part of the returned string.
		return "MC_OPT_TYP_FLG                ";
	}

	/**
	 * Returns whether the current lookup value is LESSTHAN_FIVE.
	 */
	public boolean isLessthanFive() {
		// The current value is the receiver of equals, so it must be non-null; a null constant
		// only makes this return false.
		return getLookup().equals(MtrCstOptLookup.constants.LESSTHAN_FIVE);
	}

	/**
	 * Returns whether the current lookup value is LESS_TWO_TWO_THREE.
	 */
	public boolean isLessTwoTwoThree() {
		return getLookup().equals(MtrCstOptLookup.constants.LESS_TWO_TWO_THREE);
	}

	/**
	 * Returns whether the current lookup value is LESSTHAN_FIFTY.
	 */
	public boolean isLessthanFifty() {
		return getLookup().equals(MtrCstOptLookup.constants.LESSTHAN_FIFTY);
	}

	/**
	 * Returns whether the current lookup value is LESS_ON_ON_ON_ON_TWO.
	 */
	public boolean isLessOnOnOnOnTwo() {
		return getLookup().equals(MtrCstOptLookup.constants.LESS_ON_ON_ON_ON_TWO);
	}

	/**
	 * Returns whether the current lookup value is LESSTHAN_TWENTY_FIVE.
	 */
	public boolean isLessthanTwentyFive() {
		return getLookup().equals(MtrCstOptLookup.constants.LESSTHAN_TWENTY_FIVE);
	}

	/**
	 * Returns whether the current lookup value is LESSTHAN_TWO.
	 */
	public boolean isLessthanTwo() {
		return getLookup().equals(MtrCstOptLookup.constants.LESSTHAN_TWO);
	}

	/**
	 * Returns whether the current lookup value is LESS_THR_THR_THR_FOUR.
	 */
	public boolean isLessThrThrThrFour() {
		return getLookup().equals(MtrCstOptLookup.constants.LESS_THR_THR_THR_FOUR);
	}

	/**
	 * Returns whether the current lookup value is LESS_FR_FR_FR_FIVE.
	 */
	public boolean isLessFrFrFrFive() {
		return getLookup().equals(MtrCstOptLookup.constants.LESS_FR_FR_FR_FIVE);
	}

	/**
	 * Returns whether the current lookup value is LESS_ONE_ONE_ONE_TWO.
	 */
	public boolean isLessOneOneOneTwo() {
		return getLookup().equals(MtrCstOptLookup.constants.LESS_ONE_ONE_ONE_TWO);
	}
}
