package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Carries the field name and four option checks; each check casts getLookup() to the option lookup
 * and compares it by equals with one shared constant.
 */
public class CAMT_OPT_TYPLookup_Gen extends AbstractComponentLookup<CAMT_OPT_TYPLookup> {
    public CAMT_OPT_TYPLookup_Gen() {
    }

    /**
     * The field name keeps its trailing spaces in the returned string.
     */
    public String fieldName() {
    	return "CAMT_OPT_TYP_FLG              ";
    }

	public boolean isWAC3() {
		return ((CAMT_OPT_TYPLookup) getLookup()).equals(CAMT_OPT_TYPLookup.constants.WAC3);
	}

	public boolean isWAC4() {
		return ((CAMT_OPT_TYPLookup) getLookup()).equals(CAMT_OPT_TYPLookup.constants.WAC4);
	}
	
	public boolean isWUA1() {
		return ((CAMT_OPT_TYPLookup) getLookup()).equals(CAMT_OPT_TYPLookup.constants.WUA1);
	}

	public boolean isWUA2() {
		return ((CAMT_OPT_TYPLookup) getLookup()).equals(CAMT_OPT_TYPLookup.constants.WUA2);
	}
}
