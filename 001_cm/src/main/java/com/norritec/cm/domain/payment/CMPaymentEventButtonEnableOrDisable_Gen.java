package com.norritec.cm.domain.payment;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * 
 * Generated base class for the payment event button enabling/disabling query service.
 * 
 * **********  DO NOT MODIFY THIS CLASS  **********
 * Changes made to this class are lost when it is regenerated. To customize this class
 * instead edit the CMPaymentEventButtonEnableOrDisable class.
 * 
 */
abstract class CMPaymentEventButtonEnableOrDisable_Gen extends QueryPageMaintenance {
    
    /**
     * Identifiers for fields on the service.
     */
    public interface STRUCTURE {
        /**
         * ACCT_ID carries the text "true" or "false" set by the subclass. The PAY_EVENT_ID header
         * is the only input.
         */
        public static final StringField ACCT_ID = new StringField("ACCT_ID");
        
        /**
         * Header Fields
         */
        public interface HEADER {
            /**
             * Header: Payment Event ID
             */
            public static final StringHeaderField PAY_EVENT_ID = new StringHeaderField("PAY_EVENT_ID");
            
        }
        
    }
    
    // ***********************************************************************************************
    // Defaults interface
    // ***********************************************************************************************
    /**
     * Default values for fields on the service.
     */
    public interface DEFAULTS {
        
    }
    
}
