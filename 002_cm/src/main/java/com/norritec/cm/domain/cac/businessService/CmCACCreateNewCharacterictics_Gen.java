package com.norritec.cm.domain.cac.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Generated base listing the header fields the characteristic service reads. CmCACCreateCase_Gen
 * uses the same names and adds error-message and to-do type fields that are not present here.
 */
abstract class CmCACCreateNewCharacterictics_Gen extends QueryPageMaintenance {

    /**
     * This interface provides constants to be used with input and output header of this service.
     */
    public static interface STRUCTURE {
        
        public static interface HEADER {
            
            /**
             * Identifier of string field FINAL_ACCOUNT_IDS.
             */
            public static final StringHeaderField FINAL_ACCOUNT_IDS = new StringHeaderField(
                    "FINAL_ACCOUNT_IDS");  //$NON-NLS-1$
            
            /**
             * Identifier of string field LOG_USER.
             */
            public static final StringHeaderField LOG_USER = new StringHeaderField(
                    "LOG_USER");  //$NON-NLS-1$
            
            /**
             * Identifier of string field CASE_TYPE_CD.
             */
            public static final StringHeaderField CASE_TYPE_CD = new StringHeaderField(
                    "CASE_TYPE_CD");  //$NON-NLS-1$
            
            /**
             * Identifier of string field CHAR_TYPE_CD.
             */
            public static final StringHeaderField CHAR_TYPE_CD = new StringHeaderField(
            "CHAR_TYPE_CD");  //$NON-NLS-1$
            
            /**
             * Identifier of string field CHAR_VAL.
             */
            public static final StringHeaderField CHAR_VAL = new StringHeaderField(
            "CHAR_VAL");  //$NON-NLS-1$

        }
    }
    
    /**
     * No default values are declared for this service.
     */
    public static interface DEFAULTS {
    }
    
    
}
