/*
 * Answers which option-type code a component's lookup value holds. Each isOPn method reads the
 * current value through the inherited getLookup() and compares it with the same-named constant in
 * LCOP_OPT_TYPLookup.constants. The methods keep no state of their own, and fieldName() gives the
 * blank-padded field name for this lookup.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class LCOP_OPT_TYPLookup_Gen extends AbstractComponentLookup<LCOP_OPT_TYPLookup> {

    public String fieldName() {
        // The trailing spaces are part of the returned value, so any exact-equality comparison
        // against this name must keep the padding.
        return "LCOP_OPT_TYP_FLG              ";
    }

    public boolean isOP13() {
        // Comparison calls equals on the value from getLookup(), so a null value there throws
        // NullPointerException instead of returning false; the same holds for every isOPn method
        // below.
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP13);
    }

    public boolean isOP12() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP12);
    }

    public boolean isOP11() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP11);
    }

    public boolean isOP10() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP10);
    }

    public boolean isOP6() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP6);
    }

    public boolean isOP19() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP19);
    }

    public boolean isOP8() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP8);
    }

    public boolean isOP18() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP18);
    }

    public boolean isOP17() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP17);
    }

    public boolean isOP16() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP16);
    }

    public boolean isOP15() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP15);
    }

    public boolean isOP14() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP14);
    }

    public boolean isOP1() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP1);
    }

    public boolean isOP3() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP3);
    }

    public boolean isOP5() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP5);
    }

    public boolean isOP24() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP24);
    }

    public boolean isOP23() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP23);
    }

    public boolean isOP22() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP22);
    }

    public boolean isOP21() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP21);
    }

    public boolean isOP20() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP20);
    }

    public boolean isOP7() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP7);
    }

    public boolean isOP9() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP9);
    }

    public boolean isOP26() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP26);
    }

    public boolean isOP25() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP25);
    }

    public boolean isOP2() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP2);
    }

    /**
     * The methods appear out of numeric order, OP13 first and OP4 last. Each test is independent,
     * so their order carries no meaning, and a further code needs only one more method of this
     * shape.
     */
    public boolean isOP4() {
        return getLookup().equals(LCOP_OPT_TYPLookup.constants.OP4);
    }
}
