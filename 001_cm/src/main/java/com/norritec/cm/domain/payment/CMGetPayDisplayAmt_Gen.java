/*
 * Declares the field layout of a display-amount query page: one decimal output field and a string
 * header field that carries the account id, with no defaults defined.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.StringHeaderField;

/*
 * This class contains the structure definition of the display amount query page.
 */
abstract class CMGetPayDisplayAmt_Gen extends QueryPageMaintenance
{

    public interface STRUCTURE {
        BigDecimalField DISPLAY_AMT = new BigDecimalField(
                "DISPLAY_AMT"
        );
        interface HEADER {
            StringHeaderField ACCT_ID = new StringHeaderField(
                    "ACCT_ID"
            );
        }
    }

    public interface DEFAULTS {
    }

}
