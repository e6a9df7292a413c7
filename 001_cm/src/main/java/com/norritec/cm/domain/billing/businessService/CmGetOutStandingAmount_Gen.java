/*
 * Constants for the outstanding amount service: header CHAR_FLD1 carries the account id in, and
 * CHAR_FLD2 carries the balance back as text.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmGetOutStandingAmount_Gen extends QueryPageMaintenance {

    public interface DEFAULTS {
    }

    public interface STRUCTURE {
        interface HEADER {
            StringHeaderField CHAR_FLD1 = new StringHeaderField("CHAR_FLD1");
        }

        StringField CHAR_FLD2 = new StringField("CHAR_FLD2");

    }

}
