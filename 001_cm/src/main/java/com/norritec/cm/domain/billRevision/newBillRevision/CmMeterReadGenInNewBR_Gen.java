package com.norritec.cm.domain.billRevision.newBillRevision;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

/**
 * Generated base class for the page. The STRUCTURE fields keep per-row values that the list
 * carries but the screen does not show.
 */
abstract class CmMeterReadGenInNewBR_Gen extends QueryPageMaintenance {

	/**
	 * This is a dummy interface that is provided as the parameterized
	 * super-class for non-zone groups. It is not used by the framework.
	 */
    public interface DEFAULTS {
    }

    /**
     * This class defines the fields in the list that are used to store data
     * that is not displayed on the screen. 
     */
    public interface STRUCTURE {
        /**
         * Each constant's string is the same as its constant name. Keep the two in step when
         * renaming.
         */
        StringField  ACCT_ID = new StringField("ACCT_ID");
        StringField  BADGE_NBR = new StringField("BADGE_NBR");
        StringField  FACT_ID = new StringField("FACT_ID");
        StringField  MR_ID = new StringField("MR_ID");

        
        /**
         * This class is used to define fields that are part of the ListHeader and are not an actual column of the list.
         */
        public interface HEADER {
        }
    }
}
