/*
 * Base class holding the required intSetValue soft parameter at position 0.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSetSingleRebateNewAlgoComp_Gen extends AbstractAlgorithmComponent implements CmSetSingleRebateNewAlgoComp {
  /**
   * A missing value is reported as a required parameter.
   */
  public final String getIntSetValue() {
    String strReturn = getSoftParameter(0);
    if (strReturn == null)
      reportRequiredParameter("intSetValue", 0);
    return strReturn;
  }
  
  protected final void validateParameterTypes() {
    getIntSetValue();
  }
}
