/*
 * Declares the lookup type for an OTS processing-fee option code. Its shared Constants holder gets
 * its five named values from padded four-character codes once initialize() is called.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface OTSProcessingFeeLookup extends Lookup {

    /**
     * All implementations read this single shared instance, so one initialize() call fills the
     * constants for every caller.
     */
    public static final Constants constants = new Constants();

    public static class Constants {

        public OTSProcessingFeeLookup LMV4;        
        public OTSProcessingFeeLookup LMV2;
        public OTSProcessingFeeLookup LMV1;
        public OTSProcessingFeeLookup LMV5;
        public OTSProcessingFeeLookup LMV6;

        /**
         * Until this runs, all five fields are null. Names do not follow the codes: LMV4 gets "3
         * ", LMV5 gets "4   " and LMV6 gets "5   ", while LMV1 and LMV2 match their digits.
         */
        public void initialize() {
            LMV4 = LookupHelper.getLookupInstance(OTSProcessingFeeLookup.class, "3   ");
            LMV2 = LookupHelper.getLookupInstance(OTSProcessingFeeLookup.class, "2   ");
            LMV1 = LookupHelper.getLookupInstance(OTSProcessingFeeLookup.class, "1   ");
            LMV5 = LookupHelper.getLookupInstance(OTSProcessingFeeLookup.class, "4   ");
            LMV6 = LookupHelper.getLookupInstance(OTSProcessingFeeLookup.class, "5   ");
        }
    }

    public boolean isLMV4() ;
    
    public boolean isLMV2();
    
    public boolean isLMV1();
    
    public boolean isLMV5();
    
    public boolean isLMV6();
    


}
