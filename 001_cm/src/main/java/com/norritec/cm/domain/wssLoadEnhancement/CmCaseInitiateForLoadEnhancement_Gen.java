package com.norritec.cm.domain.wssLoadEnhancement;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Do not change or delete the signature of this class.
 */
abstract class CmCaseInitiateForLoadEnhancement_Gen
    extends
    QueryPageMaintenance {
    
    /**
     * Do not change or delete the signature of this interface.
     */
    public interface STRUCTURE { 
    
        // Header and Grid field references.
        static StringField	CASE_ID = new StringField("CASE_ID");
        static StringField	DESCR = new StringField("DESCR");
        static StringField	STATUS_FLG = new StringField("STATUS_FLG");
        public interface HEADER { 
        
            StringHeaderField	CHAR_FLD1 = new StringHeaderField("CHAR_FLD1");
            StringHeaderField	ACCT_ID = new StringHeaderField("ACCT_ID");
        }        
    }
    
    /**
    * Do not change or delete the signature of this interface.
    * Only constants are allowed within this interface.
    */
    public interface DEFAULTS { 
    

    }
}
