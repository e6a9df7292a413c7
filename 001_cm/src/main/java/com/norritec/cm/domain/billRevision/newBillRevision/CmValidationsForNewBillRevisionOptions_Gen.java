package com.norritec.cm.domain.billRevision.newBillRevision;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Generated base class for the page. Use this class to add UI logic and values that are computed.
 */
abstract class CmValidationsForNewBillRevisionOptions_Gen extends QueryPageMaintenance {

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
         * Per-row values that are kept off screen. They are read by these exact column names.
         */
        StringField  CHAR_FLD1 = new StringField("CHAR_FLD1");
        StringField  CHAR_FLD2 = new StringField("CHAR_FLD2");
        
        /**
         * This class is used to define fields that are part of the ListHeader and are not an actual column of the list.
         */
        public interface HEADER {
            /**
             * Header fields hold one value for the whole list, not one per row.
             */
            StringHeaderField  CHAR_FLD8 = new StringHeaderField("CHAR_FLD8");
            StringHeaderField  ACCT_ID = new StringHeaderField("ACCT_ID");
        }
    }
}
