/*
 * Base for the load check that exposes soft parameter 0 as the prepaid maximum load; validation
 * reports it as missing when it is absent.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPrepaidPostpaidLoadValidation_Gen extends AbstractAlgorithmComponent implements
    CmPrepaidPostpaidLoadValidation
{
  public final String getPrepaidLoadMaxLimit() {
    String result = getSoftParameter(0);
    if (result == null) {
      reportRequiredParameter("prepaidLoadMaxLimit", 0);
    }
    return result;
  }

  protected final void validateParameterTypes() {
    getPrepaidLoadMaxLimit();
  }
}
