/*
 * Declares the field layout that CmValidationDisconnectionThroughMobileApp reads and writes, as an
 * abstract query-page base for it. The header fields carry the input account and user ids, while
 * the nine CHAR_FLD body fields carry the result: CHAR_FLD1 holds the S/F status, CHAR_FLD8 the
 * reason text, and the others the account, meter and payment details.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmValidationDisconnectionThroughMobileApp_Gen extends QueryPageMaintenance {
  
  public interface STRUCTURE {
    
    final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
    
    final StringField CHAR_FLD2 = new StringField("CHAR_FLD2");
    
    final StringField CHAR_FLD3 = new StringField("CHAR_FLD3");
    
    final StringField CHAR_FLD4 = new StringField("CHAR_FLD4");
    
    final StringField CHAR_FLD5 = new StringField("CHAR_FLD5");
    
    final StringField CHAR_FLD6 = new StringField("CHAR_FLD6");
    
    final StringField CHAR_FLD7 = new StringField("CHAR_FLD7");
    
    final StringField CHAR_FLD8 = new StringField("CHAR_FLD8");
    
    final StringField CHAR_FLD9 = new StringField("CHAR_FLD9");
    
    interface HEADER {
      
      /**
       * Holds the requesting user id, which read passes to validateUser.
       */
      final StringHeaderField CHAR_FLD10 = new StringHeaderField("CHAR_FLD10");
      
      final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
    }
  }
  
  public interface DEFAULTS {
  }
}
