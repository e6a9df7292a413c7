/*
 * Declares the query page structure read by CmOneTimePassGenerator: the header field USER_ID
 * chooses the target user, and the body field OTP_INTIM_TYP_LBL carries back the intimation type.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmOneTimePassGenerator_Gen extends QueryPageMaintenance {

    public interface STRUCTURE {

        public static StringField OTP_INTIM_TYP_LBL = new StringField(
                "OTP_INTIM_TYP_LBL");

        public interface HEADER {

            /**
             * An empty value of this header makes read fall back to the context user.
             */
            public static StringHeaderField USER_ID = new StringHeaderField(
                    "USER_ID");

            public static StringHeaderField OTP_SMS = new StringHeaderField(
                    "OTP_SMS");

            public static StringHeaderField OTP_EMAIL = new StringHeaderField(
                    "OTP_EMAIL");

        }

        public static StringField USER_ID = new StringField("USER_ID");

    }

    public interface DEFAULTS {

    }

}
