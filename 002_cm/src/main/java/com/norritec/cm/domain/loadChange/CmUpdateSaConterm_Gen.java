/*
 * Defines the field constants that key the DataElement passed between the concrete maintenance's
 * read() and change(). They are string fields for ids, codes, the flag and the application number,
 * a decimal value, two dates and a service agreement status lookup. DEFAULTS and HEADER declare
 * nothing.
 */
package com.norritec.cm.domain.loadChange;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;

/**
 * A package-private abstract base on QueryPageMaintenance. The subclass supplies read and change
 * and refers to these keys as STRUCTURE constants.
 */
abstract class CmUpdateSaConterm_Gen extends QueryPageMaintenance {
    public static interface DEFAULTS {
    }

    /**
     * Each key name equals the bind name the subclass uses in its SQL. For example, SA_ID both
     * keys the element and fills :SA_ID.
     */
    public static interface STRUCTURE {
        /**
         * Account Id
         */
        public final static StringField ACCT_ID = new StringField("ACCT_ID");
        /**
         * Service Agreement Id
         */
        public final static StringField SA_ID = new StringField("SA_ID");
        /**
         * Conterm BF Code
         */
        public final static StringField BF_CD = new StringField("BF_CD");
        /**
         * Value
         */
        public final static BigDecimalField VAL = new BigDecimalField("VAL");
        /**
         * End Date
         */
        public final static DateField END_DT = new DateField("END_DT");
        /**
         * Start Date
         */
        public final static DateField START_DT = new DateField("START_DT");
        /**
         * Flag
         */
        public final static StringField FLAG = new StringField("FLAG");
        /**
         * SA Type
         */
        public final static StringField SA_TYPE_CD = new StringField("SA_TYPE_CD");
        /**
         * Application Number
         */
        public final static StringField APPLICATION_NUMBER = new StringField("APPLICATION_NUMBER");
        /**
         * Service Agreement Status Code
         */
        public final static LookupField<ServiceAgreementStatusLookup> SA_STATUS_FLG = new LookupField<ServiceAgreementStatusLookup>(
                "SA_STATUS_FLG");

        interface HEADER {
        }
    }
}
