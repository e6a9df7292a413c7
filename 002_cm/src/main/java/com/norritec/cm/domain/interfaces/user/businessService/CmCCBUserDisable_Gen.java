/*
 * Declares the field constants for a query page service that carries two string values, a user id
 * and a flag, each usable both as a structure field and as a header field; DEFAULTS declares
 * nothing.
 */
package com.norritec.cm.domain.interfaces.user.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCCBUserDisable_Gen extends QueryPageMaintenance
{  
  //
  // CmCCBUserDisable_Gen structure element/header mapping constants
  // 
  public interface STRUCTURE
  {
      StringField FLAG = new StringField("FLAG");
      StringField USER_ID = new StringField("USER_ID");
          
      /**
       * The header constants use the same two names as the structure fields but are listed in a
       * different order.
       */
      public interface HEADER
      {
          StringHeaderField USER_ID = new StringHeaderField("USER_ID");
          StringHeaderField FLAG = new StringHeaderField("FLAG");
          
      }
  }
  
  public interface DEFAULTS
  {
      
  }
  
}
