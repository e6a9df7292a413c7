/*
 * Declares the fields CmEmailSenderBS uses: three header fields bringing in the recipients,
 * subject and content, and RESULT_EMAIL returning the outcome.
 */
package com.norritec.cm.domain.interfaces.common.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmEmailSenderBS_Gen extends QueryPageMaintenance {
  public interface STRUCTURE {
    StringField RESULT_EMAIL = new StringField("RESULT_EMAIL");

    public interface HEADER {
      StringHeaderField CM_EMAIL_CONTENT = new StringHeaderField("CM_EMAIL_CONTENT");

      StringHeaderField CM_EMAIL_SUBJECT = new StringHeaderField("CM_EMAIL_SUBJECT");

      StringHeaderField EMAILID = new StringHeaderField("EMAILID");
    }
  }

  /**
   * No defaults are declared.
   */
  public interface DEFAULTS {}
}
