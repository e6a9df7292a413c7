/*
 * Typed accessors for five soft parameters held in positions 0 to 4. Each accessor reports a
 * required-parameter error, under its name and position, when its value is null.
 * validateParameterTypes calls all five, so any missing parameter is reported before the algorithm
 * relies on it.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCheckDefaulterForRefund_Gen extends AbstractAlgorithmComponent
  implements CmCheckDefaulterForRefund
{
  public final String getNonDefaulterCaseTransState()
  {
    String result = getSoftParameter(0);
    if (result == null) {
      reportRequiredParameter("nonDefaulterCaseTransState", 0);
    }
    return result;
  }
  
  public final String getDefaulterCaseTransState()
  {
    String result = getSoftParameter(1);
    if (result == null) {
      reportRequiredParameter("defaulterCaseTransState", 1);
    }
    return result;
  }
  
  public final String getDefaulterCaseChar()
  {
    String result = getSoftParameter(2);
    if (result == null) {
      reportRequiredParameter("defaulterCaseChar", 2);
    }
    return result;
  }
  
  public final String getRefundAcdCaseChar()
  {
    String result = getSoftParameter(3);
    if (result == null) {
      reportRequiredParameter("refundAcdCaseChar", 3);
    }
    return result;
  }
  
  /**
   * Comma-separated list of SA type codes. The implementation splits it on commas and trims each
   * entry.
   */
  public final String getSaTypes()
  {
    String result = getSoftParameter(4);
    if (result == null) {
      reportRequiredParameter("saTypes", 4);
    }
    return result;
  }
  
  protected final void validateParameterTypes()
  {
    getNonDefaulterCaseTransState();
    getDefaulterCaseTransState();
    getDefaulterCaseChar();
    getRefundAcdCaseChar();
    getSaTypes();
  }
}
