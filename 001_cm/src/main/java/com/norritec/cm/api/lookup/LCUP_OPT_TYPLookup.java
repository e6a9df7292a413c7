/*
 * Declares the lookup type for the UL option-type codes: sixteen isULn tests plus a shared
 * Constants holder whose fields hold each code as a lookup instance. The holder is created once,
 * when the interface is initialized, but its fields stay null until initialize() runs and fetches
 * each instance from LookupHelper by its four-character code. Code that reads constants, such as
 * the matching _Gen class, therefore needs initialize() to have been called first.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface LCUP_OPT_TYPLookup extends Lookup {

    /**
     * Interface fields are implicitly static and final, so every user shares this one Constants
     * object; only its fields change, when initialize() fills them.
     */
    public static final Constants constants = new Constants();

    public boolean isUL1();

    public boolean isUL3();

    public boolean isUL2();

    public boolean isUL5();

    public boolean isUL4();

    public boolean isUL7();

    public boolean isUL6();

    public boolean isUL9();

    public boolean isUL8();

    public boolean isUL16();

    public boolean isUL14();

    public boolean isUL15();

    public boolean isUL12();

    public boolean isUL13();

    public boolean isUL10();

    public boolean isUL11();

    public static final class Constants {

        public LCUP_OPT_TYPLookup UL1;

        public LCUP_OPT_TYPLookup UL3;

        public LCUP_OPT_TYPLookup UL2;

        public LCUP_OPT_TYPLookup UL5;

        public LCUP_OPT_TYPLookup UL4;

        public LCUP_OPT_TYPLookup UL7;

        public LCUP_OPT_TYPLookup UL6;

        public LCUP_OPT_TYPLookup UL9;

        public LCUP_OPT_TYPLookup UL8;

        public LCUP_OPT_TYPLookup UL16;

        public LCUP_OPT_TYPLookup UL14;

        public LCUP_OPT_TYPLookup UL15;

        public LCUP_OPT_TYPLookup UL12;

        public LCUP_OPT_TYPLookup UL13;

        public LCUP_OPT_TYPLookup UL10;

        public LCUP_OPT_TYPLookup UL11;

        /**
         * Each code is padded with trailing blanks to four characters, so "UL1 " ends in a space
         * while "UL16" fills the width exactly, and dropping the padding would request a different
         * code. Calling this again reassigns each field with whatever LookupHelper returns.
         */
        public void initialize() {
            UL1 = LookupHelper.getLookupInstance(LCUP_OPT_TYPLookup.class, "UL1 ");
            UL3 = LookupHelper.getLookupInstance(LCUP_OPT_TYPLookup.class, "UL3 ");
            UL2 = LookupHelper.getLookupInstance(LCUP_OPT_TYPLookup.class, "UL2 ");
            UL5 = LookupHelper.getLookupInstance(LCUP_OPT_TYPLookup.class, "UL5 ");
            UL4 = LookupHelper.getLookupInstance(LCUP_OPT_TYPLookup.class, "UL4 ");
            UL7 = LookupHelper.getLookupInstance(LCUP_OPT_TYPLookup.class, "UL7 ");
            UL6 = LookupHelper.getLookupInstance(LCUP_OPT_TYPLookup.class, "UL6 ");
            UL9 = LookupHelper.getLookupInstance(LCUP_OPT_TYPLookup.class, "UL9 ");
            UL8 = LookupHelper.getLookupInstance(LCUP_OPT_TYPLookup.class, "UL8 ");
            UL16 = LookupHelper.getLookupInstance(LCUP_OPT_TYPLookup.class, "UL16");
            UL14 = LookupHelper.getLookupInstance(LCUP_OPT_TYPLookup.class, "UL14");
            UL15 = LookupHelper.getLookupInstance(LCUP_OPT_TYPLookup.class, "UL15");
            UL12 = LookupHelper.getLookupInstance(LCUP_OPT_TYPLookup.class, "UL12");
            UL13 = LookupHelper.getLookupInstance(LCUP_OPT_TYPLookup.class, "UL13");
            UL10 = LookupHelper.getLookupInstance(LCUP_OPT_TYPLookup.class, "UL10");
            UL11 = LookupHelper.getLookupInstance(LCUP_OPT_TYPLookup.class, "UL11");
        }
    }
}
