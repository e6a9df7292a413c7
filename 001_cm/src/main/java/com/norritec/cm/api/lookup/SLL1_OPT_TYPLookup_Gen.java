package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Checks the current lookup against each of the four SLL1_OPT_TYPLookup constants by equality. No
 * predicate has any logic beyond that single comparison, so adding a value means adding a constant
 * and a matching predicate here.
 */
public class SLL1_OPT_TYPLookup_Gen extends AbstractComponentLookup<SLL1_OPT_TYPLookup> {

	@Override
	public String fieldName() {
		// Kept exactly as written, trailing spaces and all.
		return "SLL1_OPT_TYP_FLG              ";
	}

	public boolean isSL04() {
		return getLookup().equals(SLL1_OPT_TYPLookup.constants.SL04);
	}

	public boolean isSL03() {
		return getLookup().equals(SLL1_OPT_TYPLookup.constants.SL03);
	}

	public boolean isSL02() {
		return getLookup().equals(SLL1_OPT_TYPLookup.constants.SL02);
	}

	public boolean isSL01() {
		return getLookup().equals(SLL1_OPT_TYPLookup.constants.SL01);
	}

}
