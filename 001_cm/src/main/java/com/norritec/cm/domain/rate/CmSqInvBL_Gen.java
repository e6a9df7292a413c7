/*
 * Base class that reads the required sqRuleCode soft parameter at position 0.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSqInvBL_Gen extends AbstractAlgorithmComponent implements CmSqInvBL {
  /**
   * Reports a missing value as a required parameter; validateParameterTypes calls this to check
   * it.
   */
  public final String getSqRuleCode() {
    String strReturn = getSoftParameter(0);
    if (strReturn == null)
      reportRequiredParameter("sqRuleCode", 0);
    return strReturn;
  }
  
  protected final void validateParameterTypes() {
    getSqRuleCode();
  }
}
