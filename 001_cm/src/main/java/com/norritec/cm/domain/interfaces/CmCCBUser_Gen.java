/*
 * Declares the field names that CmCCBUser reads from the request header and writes into its
 * response, on top of the query page maintenance base class.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCCBUser_Gen extends QueryPageMaintenance {

    /**
     * No default values are declared.
     */
    public interface DEFAULTS {
    }

    /**
     * Response fields that CmCCBUser puts into its root element.
     */
    public interface STRUCTURE {
        StringField DISCOM_DESCR = new StringField( "DISCOM_DESCR" );
        StringField DIVISION_DESCR = new StringField( "DIVISION_DESCR" );
        StringField EMAILID = new StringField( "EMAILID" );
        StringField FIRST_NAME = new StringField( "FIRST_NAME" );
        StringField LAST_NAME = new StringField( "LAST_NAME" );
        StringField USER_ID = new StringField( "USER_ID" );
        StringField ACTION_LBL = new StringField( "ACTION_LBL" );
        StringField RESPONSE_LBL = new StringField( "RESPONSE_LBL" );
        StringField USR_GRP_ID = new StringField( "USR_GRP_ID" );
        
        /**
         * Request fields read at the start of read; USR_GRP_ID carries the designation used to
         * look up configuration.
         */
        public interface HEADER {
            StringHeaderField DISCOM_DESCR = new StringHeaderField( "DISCOM_DESCR" );
            StringHeaderField DIVISION_DESCR = new StringHeaderField( "DIVISION_DESCR" );
            StringHeaderField EMAILID = new StringHeaderField( "EMAILID" );
            StringHeaderField FIRST_NAME = new StringHeaderField( "FIRST_NAME" );
            StringHeaderField LAST_NAME = new StringHeaderField( "LAST_NAME" );
            StringHeaderField USER_ID = new StringHeaderField( "USER_ID" );
            StringHeaderField ACTION_LBL = new StringHeaderField( "ACTION_LBL" );
            StringHeaderField USR_GRP_ID = new StringHeaderField( "USR_GRP_ID" );
            /**
             * CHAR_FLD1 carries the phone number and CHAR_FLD2 the sdo office, which read passes
             * to the mobile number validation.
             */
            StringHeaderField CHAR_FLD1 = new StringHeaderField( "CHAR_FLD1" );
            StringHeaderField CHAR_FLD2  = new StringHeaderField( "CHAR_FLD2" );
        }
    }
}
