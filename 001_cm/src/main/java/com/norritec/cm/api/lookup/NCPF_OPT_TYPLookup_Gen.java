package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class NCPF_OPT_TYPLookup_Gen extends AbstractComponentLookup<NCPF_OPT_TYPLookup> {

	@Override
	public String fieldName() {
		// Blank-padded to 30 characters, the same width as the other lookups' field names.
		return "NCPF_OPT_TYP_FLG              ";
	}

	/**
	 * Returns whether the current lookup value is "PFC7".
	 */
	public boolean isPFC7() {
		// Returns false while Constants.initialize() has not run, because equals with a null
		// argument is false. The current value must be non-null.
		return getLookup().equals(NCPF_OPT_TYPLookup.constants.PFC7);
	}

	/**
	 * Returns whether the current lookup value is "PFC6".
	 */
	public boolean isPFC6() {
		return getLookup().equals(NCPF_OPT_TYPLookup.constants.PFC6);
	}

	/**
	 * Returns whether the current lookup value is "PFC8".
	 */
	public boolean isPFC8() {
		return getLookup().equals(NCPF_OPT_TYPLookup.constants.PFC8);
	}

	/**
	 * Returns whether the current lookup value is "PFC3".
	 */
	public boolean isPFC3() {
		return getLookup().equals(NCPF_OPT_TYPLookup.constants.PFC3);
	}

	/**
	 * Returns whether the current lookup value is "PFC2".
	 */
	public boolean isPFC2() {
		return getLookup().equals(NCPF_OPT_TYPLookup.constants.PFC2);
	}

	/**
	 * Returns whether the current lookup value is "PFC5".
	 */
	public boolean isPFC5() {
		return getLookup().equals(NCPF_OPT_TYPLookup.constants.PFC5);
	}

	/**
	 * Returns whether the current lookup value is "PFC4".
	 */
	public boolean isPFC4() {
		return getLookup().equals(NCPF_OPT_TYPLookup.constants.PFC4);
	}

	/**
	 * Returns whether the current lookup value is "PFC1".
	 */
	public boolean isPFC1() {
		return getLookup().equals(NCPF_OPT_TYPLookup.constants.PFC1);
	}
}
