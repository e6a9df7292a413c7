/*
 * Declares the field names CmCloseCaseService reads and writes. The header carries CASE_ID, which
 * read trims and uses to find the case, and the response carries CASE_STATUS_CD, which read sets
 * to SUCCESS or FAILURE. DEFAULTS holds no constants.
 */
package com.norritec.cm.domain.wssLoadEnhancement;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Do not change or delete the signature of this class.
 */
abstract class CmCloseCaseService_Gen
    extends
    QueryPageMaintenance {
    public interface DEFAULTS { 
    

    }

    public interface STRUCTURE { 
        static StringField	CASE_ID = new StringField("CASE_ID");
        static StringField	CASE_STATUS_CD = new StringField("CASE_STATUS_CD");
        static StringField	LOADUNIT = new StringField("LOADUNIT");

        public interface HEADER { 
        
            StringHeaderField	CASE_ID = new StringHeaderField("CASE_ID");
            StringHeaderField	LOADUNIT = new StringHeaderField("LOADUNIT");
        }        
    }
}
