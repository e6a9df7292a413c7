/*
 * Names the two input header fields, LANGUAGE_CD and ACCT_ID, and the single response field,
 * STATUS_FLG, that CM_UpdatePersonLanguage reads and writes.
 */
package com.norritec.cm.domain.interfaces.ccc;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CM_UpdatePersonLanguage_Gen extends QueryPageMaintenance {

    public interface STRUCTURE {

        interface HEADER {
            static StringHeaderField LANGUAGE_CD = new StringHeaderField("LANGUAGE_CD");

            static StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

        }

        /**
         * Response flag; CM_UpdatePersonLanguage writes "Y" only after a successful update and "N"
         * in every other case.
         */
        static StringField STATUS_FLG = new StringField("STATUS_FLG");

    }

    public interface DEFAULTS {

    }
}
