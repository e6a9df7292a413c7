/*
 * Tests a component's lookup value against each UL option-type code. Every isULn method reads the
 * value through the inherited getLookup() and compares it with the same-named field of
 * LCUP_OPT_TYPLookup.constants, and fieldName() reports the padded field name. The results depend
 * on Constants.initialize() having run; before that each constant is null, and an equals call that
 * keeps to its contract returns false for null.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class LCUP_OPT_TYPLookup_Gen extends AbstractComponentLookup<LCUP_OPT_TYPLookup> {

    public String fieldName() {
        return "LCUP_OPT_TYP_FLG              ";
    }

    public boolean isUL1() {
        // A null from getLookup() throws NullPointerException here, as in each sibling test, since
        // equals is called on that value.
        return getLookup().equals(LCUP_OPT_TYPLookup.constants.UL1);
    }

    public boolean isUL3() {
        return getLookup().equals(LCUP_OPT_TYPLookup.constants.UL3);
    }

    public boolean isUL2() {
        return getLookup().equals(LCUP_OPT_TYPLookup.constants.UL2);
    }

    public boolean isUL5() {
        return getLookup().equals(LCUP_OPT_TYPLookup.constants.UL5);
    }

    public boolean isUL4() {
        return getLookup().equals(LCUP_OPT_TYPLookup.constants.UL4);
    }

    public boolean isUL7() {
        return getLookup().equals(LCUP_OPT_TYPLookup.constants.UL7);
    }

    public boolean isUL6() {
        return getLookup().equals(LCUP_OPT_TYPLookup.constants.UL6);
    }

    public boolean isUL9() {
        return getLookup().equals(LCUP_OPT_TYPLookup.constants.UL9);
    }

    public boolean isUL8() {
        return getLookup().equals(LCUP_OPT_TYPLookup.constants.UL8);
    }

    public boolean isUL16() {
        return getLookup().equals(LCUP_OPT_TYPLookup.constants.UL16);
    }

    public boolean isUL14() {
        return getLookup().equals(LCUP_OPT_TYPLookup.constants.UL14);
    }

    public boolean isUL15() {
        return getLookup().equals(LCUP_OPT_TYPLookup.constants.UL15);
    }

    public boolean isUL12() {
        return getLookup().equals(LCUP_OPT_TYPLookup.constants.UL12);
    }

    public boolean isUL13() {
        return getLookup().equals(LCUP_OPT_TYPLookup.constants.UL13);
    }

    public boolean isUL10() {
        return getLookup().equals(LCUP_OPT_TYPLookup.constants.UL10);
    }

    public boolean isUL11() {
        return getLookup().equals(LCUP_OPT_TYPLookup.constants.UL11);
    }
}
