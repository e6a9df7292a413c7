/*
 * Supplies the bill-segment algorithm's required string soft parameter errorFlag from position 0
 * and reports it when null; validateParameterTypes reads it, so a missing value shows up during
 * parameter validation.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

abstract public class CmBillSegAmtSync_Gen extends AbstractAlgorithmComponent implements CmBillSegAmtSync {

  //%BeginSoftParams(CmBillSegAmtSync)
  /**
   * $S10
   */
  public final String getErrorFlag() {
    String softParameterValue;

    softParameterValue = (String)getSoftParameter(0);

    if (softParameterValue == null) {
      reportRequiredParameter("errorFlag", 0);
    }

    return softParameterValue;
  }
  //%EndSoftParams(CmBillSegAmtSync)

  protected final void validateParameterTypes() {
    String stringValue;

    stringValue = getErrorFlag();
  }

}
