/*
 * Declares the field names a query page works with, as constants on an abstract base that extends
 * QueryPageMaintenance: STRUCTURE holds plain fields, its nested HEADER holds header fields, and
 * DEFAULTS is left empty. Each constant wraps its own name string, so code that reads or writes
 * values can pass these typed keys instead of bare strings.
 */
package com.norritec.cm.domain.interfaces.consumerInfo;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Package-private and abstract, so only classes in this package can extend it; it adds nothing
 * beyond the inherited query page maintenance and these constants.
 */
abstract class CmPersonUpdt_Gen
    extends QueryPageMaintenance {

    /**
     * Eighteen StringField keys. Every name here also appears in HEADER, which holds two more,
     * EFFDT and EXTERNAL_SOURC_LBL, that have no entry at this level.
     */
    public interface STRUCTURE {
        public static final StringField AADHAAR_ID = new StringField("AADHAAR_ID");

        public static final StringField ACCT_ID = new StringField("ACCT_ID");

        public static final StringField ADHOC_CHAR_VAL = new StringField("ADHOC_CHAR_VAL");

        public static final StringField BILL_RTE_TYPE_CD = new StringField("BILL_RTE_TYPE_CD");

        /**
         * CHARTYPECD and CHAR_TYPE_CD wrap different name strings, so they are separate keys and a
         * value held under one is not found under the other.
         */
        public static final StringField CHARTYPECD = new StringField("CHARTYPECD");

        public static final StringField CHAR_TYPE_CD = new StringField("CHAR_TYPE_CD");

        public static final StringField CHAR_VAL = new StringField("CHAR_VAL");

        public static final StringField EMAILID = new StringField("EMAILID");

        public static final StringField EXTENSION = new StringField("EXTENSION");

        public static final StringField EXTENSION_WRK = new StringField("EXTENSION_WRK");

        public static final StringField PER_ID = new StringField("PER_ID");

        public static final StringField PHONE = new StringField("PHONE");

        public static final StringField PHONE_FAX = new StringField("PHONE_FAX");

        public static final StringField PHONE_TYPE_CD = new StringField("PHONE_TYPE_CD");

        public static final StringField PHONE_TYPE_CD1 = new StringField("PHONE_TYPE_CD1");

        public static final StringField PHONE_TYPE_CD2 = new StringField("PHONE_TYPE_CD2");

        public static final StringField PHONE_WRK = new StringField("PHONE_WRK");

        public static final StringField PPP_ID = new StringField("PPP_ID");

        /**
         * Each header constant is a new object of a header field type, distinct from the STRUCTURE
         * constant with the same name string, so header and structure values are addressed through
         * different keys.
         */
        public interface HEADER {
            public static final StringHeaderField BILL_RTE_TYPE_CD = new StringHeaderField("BILL_RTE_TYPE_CD");

            public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

            public static final StringHeaderField PER_ID = new StringHeaderField("PER_ID");

            public static final StringHeaderField EMAILID = new StringHeaderField("EMAILID");

            public static final StringHeaderField CHAR_TYPE_CD = new StringHeaderField("CHAR_TYPE_CD");

            public static final StringHeaderField ADHOC_CHAR_VAL = new StringHeaderField("ADHOC_CHAR_VAL");

            /**
             * The only header constant of type DateHeaderField; the other nineteen are
             * StringHeaderField.
             */
            public static final DateHeaderField EFFDT = new DateHeaderField("EFFDT");

            public static final StringHeaderField PHONE_TYPE_CD = new StringHeaderField("PHONE_TYPE_CD");

            public static final StringHeaderField PHONE = new StringHeaderField("PHONE");

            public static final StringHeaderField EXTENSION = new StringHeaderField("EXTENSION");

            public static final StringHeaderField PHONE_TYPE_CD1 = new StringHeaderField("PHONE_TYPE_CD1");

            public static final StringHeaderField PHONE_WRK = new StringHeaderField("PHONE_WRK");

            public static final StringHeaderField EXTENSION_WRK = new StringHeaderField("EXTENSION_WRK");

            public static final StringHeaderField PHONE_FAX = new StringHeaderField("PHONE_FAX");

            public static final StringHeaderField CHAR_VAL = new StringHeaderField("CHAR_VAL");

            public static final StringHeaderField CHARTYPECD = new StringHeaderField("CHARTYPECD");

            public static final StringHeaderField PHONE_TYPE_CD2 = new StringHeaderField("PHONE_TYPE_CD2");

            public static final StringHeaderField PPP_ID = new StringHeaderField("PPP_ID");

            public static final StringHeaderField AADHAAR_ID = new StringHeaderField("AADHAAR_ID");

            public static final StringHeaderField EXTERNAL_SOURC_LBL = new StringHeaderField("EXTERNAL_SOURC_LBL");

        }

    }

    /**
     * <p>
     * Field defaults for fields in the structure.
     * </p>
     */
    public interface DEFAULTS {
    }
}
