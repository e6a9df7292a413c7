/*
 * Declares a lookup type with fifteen known values whose codes match their field names, padded
 * with a space where shorter than four characters (for example "HV1 "). A single static Constants
 * object keeps them in public fields that remain null until initialize() is called.
 * HiLowOptionValuesLookup_Gen answers the is* queries by comparing against those fields. The
 * declarations are not in numeric order, so search by name rather than by position.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface HiLowOptionValuesLookup extends Lookup {

    public static final Constants constants = new Constants();

    public static class Constants {

        /**
         * LM11 and LM10 drop the V of LMV1 to LMV9; with the V, their codes would exceed the four
         * characters every other code here uses.
         */
        public HiLowOptionValuesLookup LM11;
        public HiLowOptionValuesLookup LMV6;
        public HiLowOptionValuesLookup LM10;
        public HiLowOptionValuesLookup LMV5;
        public HiLowOptionValuesLookup HV1;
        public HiLowOptionValuesLookup LMV8;
        public HiLowOptionValuesLookup HV2;
        public HiLowOptionValuesLookup LMV7;
        public HiLowOptionValuesLookup HV3;
        public HiLowOptionValuesLookup HV4;
        public HiLowOptionValuesLookup LMV9;
        public HiLowOptionValuesLookup LMV2;
        public HiLowOptionValuesLookup LMV1;
        public HiLowOptionValuesLookup LMV4;
        public HiLowOptionValuesLookup LMV3;
        
        /**
         * Fills all fifteen fields by fetching each code from LookupHelper; until this has run,
         * every is* check in the _Gen class compares against null.
         */
        public void initialize() {
            LM11 = LookupHelper.getLookupInstance(HiLowOptionValuesLookup.class, "LM11");
            LMV6 = LookupHelper.getLookupInstance(HiLowOptionValuesLookup.class, "LMV6");
            LM10 = LookupHelper.getLookupInstance(HiLowOptionValuesLookup.class, "LM10");
            LMV5 = LookupHelper.getLookupInstance(HiLowOptionValuesLookup.class, "LMV5");
            // The HV codes are three characters long, so a trailing space brings them to four like
            // the rest.
            HV1 = LookupHelper.getLookupInstance(HiLowOptionValuesLookup.class, "HV1 ");
            LMV8 = LookupHelper.getLookupInstance(HiLowOptionValuesLookup.class, "LMV8");
            HV2 = LookupHelper.getLookupInstance(HiLowOptionValuesLookup.class, "HV2 ");
            LMV7 = LookupHelper.getLookupInstance(HiLowOptionValuesLookup.class, "LMV7");
            HV3 = LookupHelper.getLookupInstance(HiLowOptionValuesLookup.class, "HV3 ");
            HV4 = LookupHelper.getLookupInstance(HiLowOptionValuesLookup.class, "HV4 ");
            LMV9 = LookupHelper.getLookupInstance(HiLowOptionValuesLookup.class, "LMV9");
            LMV2 = LookupHelper.getLookupInstance(HiLowOptionValuesLookup.class, "LMV2");
            LMV1 = LookupHelper.getLookupInstance(HiLowOptionValuesLookup.class, "LMV1");
            LMV4 = LookupHelper.getLookupInstance(HiLowOptionValuesLookup.class, "LMV4");
            LMV3 = LookupHelper.getLookupInstance(HiLowOptionValuesLookup.class, "LMV3");
        }
    }

    public boolean isLM11();
    public boolean isLMV6();
    public boolean isLM10();
    public boolean isLMV5();
    public boolean isHV1();
    public boolean isLMV8();
    public boolean isHV2();
    public boolean isLMV7();
    public boolean isHV3();
    public boolean isHV4();
    public boolean isLMV9();
    public boolean isLMV2();
    public boolean isLMV1();
    public boolean isLMV4();
    public boolean isLMV3();
    
    
}
