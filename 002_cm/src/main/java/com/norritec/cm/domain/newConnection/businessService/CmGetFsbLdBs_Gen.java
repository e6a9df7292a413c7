/*
 * Declares the data fields of the case feasibility service. STRUCTURE.HEADER holds the request
 * inputs that the subclass reads, and STRUCTURE holds the two outputs it writes, each keyed by the
 * name given to its constructor.
 */
package com.norritec.cm.domain.newConnection.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalHeaderField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.cm.api.lookup.FeasibleLookup;

// NOTE: This is a generated file. If you need to customize this class you can modify the CmGetFsbLdBs class. 
@SuppressWarnings({"unused", "hiding"})
abstract class CmGetFsbLdBs_Gen extends QueryPageMaintenance {
    
    
    public interface DEFAULTS {
    }
    
    public interface STRUCTURE {
        /**
         * RESULT carries SUCCESS or FAIL and CUST_ERROR the matching message; the subclass sets
         * both on every read.
         */
        public static final StringField CUST_ERROR = new StringField("CUST_ERROR");
        public static final StringField RESULT = new StringField("RESULT");
        
        public interface HEADER {
            /**
             * CONT_QTY and DRT_LOAD_PERCENT are decimals, FEASIBLE is a FeasibleLookup value, and
             * the rest are strings. The subclass trims REMARK, OUTMSG_ID and SUPPLYPHASE when it
             * reads them.
             */
            public static final BigDecimalHeaderField CONT_QTY = new BigDecimalHeaderField("CONT_QTY");
            public static final StringHeaderField REMARK = new StringHeaderField("REMARK");
            public static final StringHeaderField OUTMSG_ID = new StringHeaderField("OUTMSG_ID");
            public static final StringHeaderField SUPPLYPHASE = new StringHeaderField("SUPPLYPHASE");
            public static final LookupHeaderField<FeasibleLookup> FEASIBLE = new LookupHeaderField("FEASIBLE");
            public static final BigDecimalHeaderField DRT_LOAD_PERCENT = new BigDecimalHeaderField("DRT_LOAD_PERCENT");
            public static final StringHeaderField CASE_ID = new StringHeaderField("CASE_ID");
        }
        
    }
    
}
