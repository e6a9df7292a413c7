/*
 * Declares the names used by CmAcctFeederBs: three header inputs, the account id and the
 * substation and feeder codes, plus one result field, FLD_VAL1, which that class sets to "Y" or
 * "N". The service has no child lists, so unlike the other generated bases here it has no list
 * routing or hooks, and DEFAULTS is empty.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

@SuppressWarnings({"unused"})
abstract class CmAcctFeederBs_Gen extends QueryPageMaintenance {

    /**
     * Default values for the input header fields
     */
    public static interface DEFAULTS {
    }
    
    /**
     * Element/field name constants.
     */
    public static interface STRUCTURE {

        /**
         * Field Value 1.
         *
         * Type: String. 
         */
        public final static StringField FLD_VAL1 = new StringField("FLD_VAL1");

        /**
         * The two code fields share their names with the CI_SP columns that CmAcctFeederBs updates
         * with their values.
         */
        public static interface HEADER {

            /**
             * Feeder.
             *
             * Type: String. 
             */
            public final static StringHeaderField FAC_LVL_2_CD = new StringHeaderField("FAC_LVL_2_CD");

            /**
             * Sub-station.
             *
             * Type: String. 
             */
            public final static StringHeaderField FAC_LVL_1_CD = new StringHeaderField("FAC_LVL_1_CD");

            /**
             * Account ID.
             *
             * Type: String. 
             */
            public final static StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

        }

    }
    
}
