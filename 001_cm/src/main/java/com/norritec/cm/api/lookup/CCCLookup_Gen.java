/*
 * Carries the field name and the single check, which casts getLookup() and compares it by equals
 * with PHONENUMBER; the field name is returned with trailing spaces.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CCCLookup_Gen extends AbstractComponentLookup<CCCLookup> {
    public CCCLookup_Gen() {
    }

    public String fieldName() {
        return "CCC_OPT_TYP_FLG               ";
    }

    /******************************************
     ** CCC
     ******************************************/
    public boolean isPhonenumber() {
        return ((CCCLookup) getLookup()).equals(CCCLookup.constants.PHONENUMBER);
    }

}
