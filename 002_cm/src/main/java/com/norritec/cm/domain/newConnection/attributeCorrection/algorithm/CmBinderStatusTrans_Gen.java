/*
 * Exposes the single required soft parameter, at position 0, as a string; it is reported as
 * required when null and checked by validateParameterTypes.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmBinderStatusTrans_Gen
  extends AbstractAlgorithmComponent implements CmBinderStatusTrans
{
  public final String getNextState()
  {
    String result = getSoftParameter(0);
    if (result == null) {
      reportRequiredParameter("nextState", 0);
    }
    return result;
  }
  
  protected final void validateParameterTypes()
  {
    getNextState();
  }
}
