/*
 * Base for the SMS-or-email cancellation algorithm that reads its four soft parameters by
 * position. Position 0 is the email subject and is optional. Positions 1 to 3 are required:
 * message content, IsRequired and EmailOrSMS. Each getter returns the raw string as configured.
 */
package com.norritec.cm.domain.payCancellation;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPaymentCancellationSMSorEmail_Gen extends AbstractAlgorithmComponent
    implements CmPaymentCancellationSMSorEmail {

  public CmPaymentCancellationSMSorEmail_Gen() {

  }

  /**
   * <PRE>
   * Information of EMail subject line
   * </PRE>
   */
  public final String getEmailSubject() {
    // Position 0 is never reported as missing, so this can return null.
    String result = (String) getSoftParameter(0);
    return result;
  }

  /**
   * <PRE>
   * Information of SMS content OR Email body
   * </PRE>
   */
  public final String getSMSorEmailContent() {
    String result = (String) getSoftParameter(1);
    if (result == null) {
      // A missing value is reported with both its name and its position.
      reportRequiredParameter("SMSorEmailContent", 1);
    }
    return result;
  }

  public final String getIsRequired() {
    String result = (String) getSoftParameter(2);
    if (result == null) {
      reportRequiredParameter("IsRequired", 2);
    }
    return result;
  }

  public final String getEmailOrSMS() {
    String result = (String) getSoftParameter(3);
    if (result == null) {
      reportRequiredParameter("EmailOrSMS", 3);
    }
    return result;
  }

  /**
   * Calls every getter so that any missing value among positions 1 to 3 is reported when the
   * algorithm is validated.
   */
  protected final void validateParameterTypes() {
    getEmailSubject();
    getSMSorEmailContent();
    getIsRequired();
    getEmailOrSMS();
  }
}
