/*
 * Names the header fields of a query page maintenance. Five string fields under STRUCTURE.HEADER
 * carry an email id, a phone number, an email-or-SMS selector, a subject and the message content.
 * DEFAULTS declares no defaults.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmEmailAndSmsSender_Gen extends QueryPageMaintenance {
  
  public interface DEFAULTS {
  }
  
  public interface STRUCTURE {
    
    public interface HEADER {

      public static final StringHeaderField EMAILID = new StringHeaderField("EMAILID");
      public static final StringHeaderField PHONE = new StringHeaderField("PHONE");
      public static final StringHeaderField CM_EMAIL_OR_SMS = new StringHeaderField("CM_EMAIL_OR_SMS");
      public static final StringHeaderField CM_EMAIL_SUBJECT = new StringHeaderField("CM_EMAIL_SUBJECT");
      public static final StringHeaderField CM_EMAILSMS_CONTENT = new StringHeaderField("CM_EMAILSMS_CONTENT");
    }
  }
}
