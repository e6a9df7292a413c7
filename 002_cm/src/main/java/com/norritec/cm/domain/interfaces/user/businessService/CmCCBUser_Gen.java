/*
 * Declares the field constants for a query page service that describes a user by id, names, email,
 * group, the two descriptions and action and response labels. Each name is built once as a
 * structure field, and all but one also as a header field; DEFAULTS declares nothing.
 */
package com.norritec.cm.domain.interfaces.user.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCCBUser_Gen extends QueryPageMaintenance
{  
  //
  // CmCCBUser_Gen structure element/header mapping constants
  // 
  public interface STRUCTURE
  {
      StringField ACTION_LBL = new StringField("ACTION_LBL");
      StringField DISCOM_DESCR = new StringField("DISCOM_DESCR");
      StringField DIVISION_DESCR = new StringField("DIVISION_DESCR");
      StringField EMAILID = new StringField("EMAILID");
      StringField FIRST_NAME = new StringField("FIRST_NAME");
      StringField LAST_NAME = new StringField("LAST_NAME");
      /**
       * RESPONSE_LBL is the only structure field with no matching HEADER constant, so it cannot be
       * addressed as a header value through these constants.
       */
      StringField RESPONSE_LBL = new StringField("RESPONSE_LBL");
      StringField USER_ID = new StringField("USER_ID");
      StringField USR_GRP_ID = new StringField("USR_GRP_ID");
          
      /**
       * Holds eight header constants, one for every structure field except RESPONSE_LBL.
       */
      public interface HEADER
      {
          StringHeaderField ACTION_LBL = new StringHeaderField("ACTION_LBL");
          StringHeaderField USR_GRP_ID = new StringHeaderField("USR_GRP_ID");
          StringHeaderField DISCOM_DESCR = new StringHeaderField("DISCOM_DESCR");
          StringHeaderField DIVISION_DESCR = new StringHeaderField("DIVISION_DESCR");
          StringHeaderField EMAILID = new StringHeaderField("EMAILID");
          StringHeaderField LAST_NAME = new StringHeaderField("LAST_NAME");
          StringHeaderField FIRST_NAME = new StringHeaderField("FIRST_NAME");
          StringHeaderField USER_ID = new StringHeaderField("USER_ID");
          
      }
  }
  
  public interface DEFAULTS
  {
      
  }
  
}
