/*
 * Declares the field constants for the one-time-password page: the user id, the email and SMS
 * password values and the intimation type label in the header, plus a user id field outside the
 * header.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmOneTimePassAuthentication_Gen extends QueryPageMaintenance {

    public interface DEFAULTS {
    }

    public interface STRUCTURE {

        /**
         * Not a header field; read uses the HEADER.USER_ID constant instead.
         */
        public final StringField USER_ID = new StringField("USER_ID");

        public interface HEADER {

            public final StringHeaderField USER_ID = new StringHeaderField("USER_ID");

            public final StringHeaderField OTP_EMAIL = new StringHeaderField("OTP_EMAIL");

            public final StringHeaderField OTP_SMS = new StringHeaderField("OTP_SMS");

            public final StringHeaderField OTP_INTIM_TYP_LBL = new StringHeaderField("OTP_INTIM_TYP_LBL");

        }
    }

}
