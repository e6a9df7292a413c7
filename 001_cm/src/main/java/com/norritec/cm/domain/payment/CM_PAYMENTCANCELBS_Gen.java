/*
 * Declares the field layout of the payment query page. The input header carries PAY_EVENT_ID, and
 * the single ACCT_ID string field carries the result.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CM_PAYMENTCANCELBS_Gen extends QueryPageMaintenance {
    public interface STRUCTURE {
        public final StringField ACCT_ID = new StringField("ACCT_ID");

        public interface HEADER {
            public final StringHeaderField PAY_EVENT_ID = new StringHeaderField("PAY_EVENT_ID");
        }
    }

    public interface DEFAULTS {
    }

}
