/*
 * Reads the algorithm's soft parameters by position, with the contents in reverse of their Javadoc
 * order: Content3 at 0, Content2 at 1 and Content1 at 2, then customer class at 3 and contact type
 * at 4. The last two call reportRequiredParameter when absent.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmComplaintRejectionSms_Gen extends AbstractAlgorithmComponent implements
        CmComplaintRejectionSms {
  public final String getContent3() {
    String result = getSoftParameter(0);
    return result;
  }

  public final String getContent2() {
    String result = getSoftParameter(1);
    return result;
  }

  public final String getContent1() {
    String result = getSoftParameter(2);
    return result;
  }

  public final String getCustomerClass() {
    String result = getSoftParameter(3);

    if (result == null) {
      reportRequiredParameter("CustomerClass", 3);
    }

    return result;
  }

  public final String getCustContactType_() {
    String result = getSoftParameter(4);

    if (result == null) {
      reportRequiredParameter("CustContactType.", 4);
    }

    return result;
  }

  /**
   * Calls every getter so that each missing required parameter gets reported.
   */
  protected final void validateParameterTypes() {
    getContent3();

    getContent2();

    getContent1();

    getCustomerClass();

    getCustContactType_();
  }
}
