/*
 * Declares the lookup type for load-band codes and its Constants holder, which maps each of five
 * named bands to a lookup instance fetched by a four-character code. The holder's fields are null
 * until initialize() is called.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface LoadTypeFlagLookup extends Lookup {

    public static final Constants constants = new Constants();

    public boolean isCommLoadBand();

    public boolean isGovLoadBand();

    public boolean isAgricalLaodBand();

    public boolean isIndustLoadBand();

    public boolean isResidLoadBand();

    public static final class Constants {

        public LoadTypeFlagLookup COMM_LOAD_BAND;

        public LoadTypeFlagLookup GOV_LOAD_BAND;

        public LoadTypeFlagLookup AGRICAL_LAOD_BAND;

        public LoadTypeFlagLookup INDUST_LOAD_BAND;

        public LoadTypeFlagLookup RESID_LOAD_BAND;

        /**
         * Codes are three letters plus one trailing blank, for example "COM " for COMM_LOAD_BAND.
         * The constant names do not map letter for letter onto the codes, so read the code here
         * instead of deriving it from a name.
         */
        public void initialize() {
            COMM_LOAD_BAND = LookupHelper.getLookupInstance(LoadTypeFlagLookup.class, "COM ");
            GOV_LOAD_BAND = LookupHelper.getLookupInstance(LoadTypeFlagLookup.class, "GOV ");
            AGRICAL_LAOD_BAND = LookupHelper.getLookupInstance(LoadTypeFlagLookup.class, "AGR ");
            INDUST_LOAD_BAND = LookupHelper.getLookupInstance(LoadTypeFlagLookup.class, "IND ");
            RESID_LOAD_BAND = LookupHelper.getLookupInstance(LoadTypeFlagLookup.class, "RES ");
        }
    }
}
