/*
 * Declares the same five string header keys as CmCCCEmailAndSmsSenderOTS_Gen, with identical key
 * strings, so a header filled for one page reads the same on the other: recipient email and phone,
 * CM_EMAIL_OR_SMS, subject and message content.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCCCEmailAndSmsSender_Gen extends QueryPageMaintenance {
    public interface STRUCTURE {
        public static interface HEADER {
            public static final StringHeaderField EMAILID
                = new StringHeaderField("EMAILID");

            public static final StringHeaderField PHONE
                = new StringHeaderField("PHONE");

            public static final StringHeaderField CM_EMAIL_OR_SMS
                = new StringHeaderField("CM_EMAIL_OR_SMS");

            public static final StringHeaderField CM_EMAIL_SUBJECT
                = new StringHeaderField("CM_EMAIL_SUBJECT");

            public static final StringHeaderField CM_EMAILSMS_CONTENT
                = new StringHeaderField("CM_EMAILSMS_CONTENT");
        }
    }

    public static interface DEFAULTS {
    }
}
