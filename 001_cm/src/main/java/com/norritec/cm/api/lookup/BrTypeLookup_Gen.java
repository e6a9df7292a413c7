/*
 * Carries the field name and two checks that cast getLookup() and compare it by equals with the
 * shared type constants.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BrTypeLookup_Gen extends AbstractComponentLookup<BrTypeLookup> {
    public BrTypeLookup_Gen() {
    }

    /**
     * The trailing spaces are part of the returned name.
     */
    public String fieldName() {
        return "CM_BRTYPE                     ";
    }

    /******************************************
     ** A
     ******************************************/
    public boolean isAdjustments() {
        return ((BrTypeLookup) getLookup()).equals(BrTypeLookup.constants.ADJUSTMENTS);
    }
    
    public boolean isAdjAndMr() {
        return ((BrTypeLookup) getLookup()).equals(BrTypeLookup.constants.ADJ_AND_MR);
    }

}
