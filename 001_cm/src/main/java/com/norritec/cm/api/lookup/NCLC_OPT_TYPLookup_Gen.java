package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Provides the per-code checks named in NCLC_OPT_TYPLookup by comparing the current value with the
 * shared constants.
 */
public class NCLC_OPT_TYPLookup_Gen extends AbstractComponentLookup<NCLC_OPT_TYPLookup> {

	@Override
	public String fieldName() {
		return "NCLC_OPT_TYP_FLG              ";
	}

	/**
	 * Returns whether the current lookup value is "LC11".
	 */
	public boolean isLC11() {
		// The constant is the argument of equals. Before Constants.initialize() runs it is null,
		// and this returns false instead of throwing. The current value is the receiver and must
		// be non-null.
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC11);
	}

	/**
	 * Returns whether the current lookup value is "LC10".
	 */
	public boolean isLC10() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC10);
	}

	/**
	 * Returns whether the current lookup value is "LC2 ".
	 */
	public boolean isLC2() {
		// Matches only the padded code "LC2 " held by the constant, never a bare "LC2". The same
		// holds for every single-digit code in this class.
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC2);
	}

	/**
	 * Returns whether the current lookup value is "LC6 ".
	 */
	public boolean isLC6() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC6);
	}

	/**
	 * Returns whether the current lookup value is "LC4 ".
	 */
	public boolean isLC4() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC4);
	}

	/**
	 * Returns whether the current lookup value is "LC17".
	 */
	public boolean isLC17() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC17);
	}

	/**
	 * Returns whether the current lookup value is "LC16".
	 */
	public boolean isLC16() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC16);
	}

	/**
	 * Returns whether the current lookup value is "LC19".
	 */
	public boolean isLC19() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC19);
	}

	/**
	 * Returns whether the current lookup value is "LC8 ".
	 */
	public boolean isLC8() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC8);
	}

	/**
	 * Returns whether the current lookup value is "LC18".
	 */
	public boolean isLC18() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC18);
	}

	/**
	 * Returns whether the current lookup value is "LC13".
	 */
	public boolean isLC13() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC13);
	}

	/**
	 * Returns whether the current lookup value is "LC12".
	 */
	public boolean isLC12() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC12);
	}

	/**
	 * Returns whether the current lookup value is "LC15".
	 */
	public boolean isLC15() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC15);
	}

	/**
	 * Returns whether the current lookup value is "LC14".
	 */
	public boolean isLC14() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC14);
	}

	/**
	 * Returns whether the current lookup value is "LC20".
	 */
	public boolean isLC20() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC20);
	}

	/**
	 * Returns whether the current lookup value is "LC22".
	 */
	public boolean isLC22() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC22);
	}

	/**
	 * Returns whether the current lookup value is "LC21".
	 */
	public boolean isLC21() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC21);
	}

	/**
	 * Returns whether the current lookup value is "LC3 ".
	 */
	public boolean isLC3() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC3);
	}

	/**
	 * Returns whether the current lookup value is "LC1 ".
	 */
	public boolean isLC1() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC1);
	}

	/**
	 * Returns whether the current lookup value is "LC7 ".
	 */
	public boolean isLC7() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC7);
	}

	/**
	 * Returns whether the current lookup value is "LC5 ".
	 */
	public boolean isLC5() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC5);
	}

	/**
	 * Returns whether the current lookup value is "LC9 ".
	 */
	public boolean isLC9() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC9);
	}

	/**
	 * Returns whether the current lookup value is "LC24".
	 */
	public boolean isLC24() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC24);
	}

	/**
	 * Returns whether the current lookup value is "LC23".
	 */
	public boolean isLC23() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC23);
	}

	/**
	 * Returns whether the current lookup value is "LC26".
	 */
	public boolean isLC26() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC26);
	}

	/**
	 * Returns whether the current lookup value is "LC25".
	 */
	public boolean isLC25() {
		return getLookup().equals(NCLC_OPT_TYPLookup.constants.LC25);
	}
}
