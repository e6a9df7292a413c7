/*
 * Carries the field name and the three option checks for proration-option lookup values; each
 * check casts getLookup() and compares it by equals with a shared constant.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BrFCProrationOptionLookup_Gen extends AbstractComponentLookup<BrFCProrationOptionLookup> {
    public BrFCProrationOptionLookup_Gen() {
    }

    /**
     * The trailing spaces after the name are part of the returned string.
     */
    public String fieldName() {
    	return "BRFC_OPT_TYP_FLG              ";
    }

    public boolean isBrStatusFlag() {
        return ((BrFCProrationOptionLookup) getLookup()).equals(BrFCProrationOptionLookup.constants.BR_STATUS_FLAG);
    }
    
    public boolean isBrTOU() {
        return ((BrFCProrationOptionLookup) getLookup()).equals(BrFCProrationOptionLookup.constants.BR_T_O_U);
    }
    
    public boolean isBrUOM() {
        return ((BrFCProrationOptionLookup) getLookup()).equals(BrFCProrationOptionLookup.constants.BR_U_O_M);
    }

}
