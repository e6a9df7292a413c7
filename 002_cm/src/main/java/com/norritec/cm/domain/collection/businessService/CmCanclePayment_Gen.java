/*
 * Generated base naming the payment cancel page's fields. The page reads the event id, or the
 * external reference and transmit ids, from the header and returns a single RESULT string.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCanclePayment_Gen extends QueryPageMaintenance {
    public static interface DEFAULTS {
    }
    
     public static interface STRUCTURE {
        public final static StringField RESULT = new StringField("RESULT");
        
    	public static interface HEADER {
            public final static StringHeaderField PAY_EVENT_ID = new StringHeaderField("PAY_EVENT_ID");
            public final static StringHeaderField EXT_REFERENCE_ID = new StringHeaderField("EXT_REFERENCE_ID");
            public final static StringHeaderField EXT_TRANSMIT_ID = new StringHeaderField("EXT_TRANSMIT_ID");
        }
    	
     }

}
