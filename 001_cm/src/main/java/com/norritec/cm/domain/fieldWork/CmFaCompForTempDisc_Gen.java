package com.norritec.cm.domain.fieldWork;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Field definitions for a query page. The header takes an account id and a disconnect location
 * code, and the page returns a status flag and an error description.
 */
abstract class CmFaCompForTempDisc_Gen extends QueryPageMaintenance {
    
    /**
     * This interface is for group elements.
     */
    public interface STRUCTURE {
        /**
         * This interface is for the field elements in the Header
         */
        public interface HEADER {

            StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

            StringHeaderField DISCON_LOC_CD = new StringHeaderField("DISCON_LOC_CD");

        }

        StringField STATUS_FLG = new StringField("STATUS_FLG");

        StringField ERROR_DESCR = new StringField("ERROR_DESCR");

    }
    
    /**
     * This interface is for default elements.
     */
    public interface DEFAULTS {
        /**
         * No default value has yet been established
         */
    }
}
