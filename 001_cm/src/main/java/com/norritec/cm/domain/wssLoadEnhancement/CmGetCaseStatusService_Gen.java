/*
 * Declares the field names CmGetCaseStatusService uses. The header supplies ACCT_ID and
 * CASE_TYPE_CD, which select the account and the case type checked. The response carries CASE_ID,
 * CASE_STATUS_CODE and ERROR_DESCR; ERROR_DESCR holds the load, fee and status remark. TOTAL_LBL
 * is declared but not written by read.
 */
package com.norritec.cm.domain.wssLoadEnhancement;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Do not change or delete the signature of this class.
 */
abstract class CmGetCaseStatusService_Gen
    extends
    QueryPageMaintenance {
    public interface DEFAULTS { 
    

    }

    public interface STRUCTURE { 
        static StringField	CASE_ID = new StringField("CASE_ID");
        static StringField	CASE_STATUS_CODE = new StringField("CASE_STATUS_CODE");
        static StringField	ERROR_DESCR = new StringField("ERROR_DESCR");
        static StringField	TOTAL_LBL = new StringField("TOTAL_LBL");

        public interface HEADER { 
        
            StringHeaderField	ACCT_ID = new StringHeaderField("ACCT_ID");
            StringHeaderField	CASE_TYPE_CD = new StringHeaderField("CASE_TYPE_CD");
        }        
    }
}
