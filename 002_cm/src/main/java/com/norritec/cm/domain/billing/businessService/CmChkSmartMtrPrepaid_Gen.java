/*
 * Declares the field layout that CmChkSmartMtrPrepaid reads and writes. HEADER.ACCT_ID is the one
 * input, and the STRUCTURE fields are the outputs that read fills on success or failure. The class
 * extends QueryPageMaintenance, which supplies read's signature and the query helpers the subclass
 * uses.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmChkSmartMtrPrepaid_Gen extends QueryPageMaintenance {

    /**
     * Keys that read puts into its result DataElement; STATUS_LBL is set on every path that
     * returns a status.
     */
    public static interface STRUCTURE {

        /**
         * Current Amount
         */
        public static final MoneyField CUR_AMT = new MoneyField("CUR_AMT");

        /**
         * End Date
         */
        public static final DateField END_DT = new DateField("END_DT");

        /**
         * Error Description
         */
        public static final StringField ERROR_DESCR = new StringField("ERROR_DESCR");

        /**
         * Service Agreement Id
         */
        public static final StringField SA_ID = new StringField("SA_ID");

        /**
         * Status Flag
         */
        public static final StringField STATUS_LBL = new StringField("STATUS_LBL");

        /**
         * The input header. read takes ACCT_ID from it and fails when that field is null.
         */
        public static interface HEADER {

            /**
             * Account ID
             */
            public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
        }
    }

    /**
     * Default Structure
     */
    public static interface DEFAULTS {
    }
}
