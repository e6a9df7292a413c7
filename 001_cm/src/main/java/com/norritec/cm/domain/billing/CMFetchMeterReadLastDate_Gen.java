/*
 * Declares the field layout of a query page for a meter read date. It has one input header field,
 * ACCT_ID, and one output field, STRREAD_DTTM, both holding strings.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CMFetchMeterReadLastDate_Gen extends QueryPageMaintenance {

    /**
     * Declares no default values.
     */
    public interface DEFAULTS {
    }

    public interface STRUCTURE {
        // Output fields
        final StringField STRREAD_DTTM = new StringField("STRREAD_DTTM");

        // input fields
        public interface HEADER {
            public final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
        }
    }
}
