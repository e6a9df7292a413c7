/*
 * Declares the typed field keys that CmGenerateBillBS uses to get and put values in its data
 * elements, grouped under STRUCTURE. DEFAULTS and HEADER declare nothing. The class extends
 * QueryPageMaintenance, whose read and change hooks the subclass overrides.
 */
package com.norritec.cm.domain.offlineBilling.batch;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.StringField;

abstract class CmGenerateBillBS_Gen extends QueryPageMaintenance
{
    public interface DEFAULTS
    {
    }

    public interface STRUCTURE
    {
        // Header Attributes
        public interface HEADER
        {
        }

        // Body Attributes
        public static StringField ACCT_ID = new StringField("ACCT_ID");
        public static StringField PRE_CHK_ID = new StringField("PRE_CHK_ID");
        public static StringField READER_REM_CD = new StringField("READER_REM_CD");
        /**
         * Typed as a date-time, so the subclass binds it with bindDateTime rather than bindString.
         */
        public static DateTimeField READ_DTTM = new DateTimeField("READ_DTTM");
        public static BigDecimalField REG_READ_KVAH = new BigDecimalField("REG_READ_KVAH");
        public static BigDecimalField REG_READ_KWH = new BigDecimalField("REG_READ_KWH");
    }
}
