/*
 * Base class that exposes this algorithm's one required soft parameter, a characteristic type.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPartPaymentCreationGenericAlgoComp_Gen extends AbstractAlgorithmComponent
  implements CmPartPaymentCreationGenericAlgoComp
{
  /**
   * Reads soft parameter 0 and reports "CharType" as required when it is null, then returns that
   * same value.
   */
  public final String getCharType()
  {
    String result = getSoftParameter(0);
    if (result == null)
      reportRequiredParameter("CharType", 0);
    return result;
  }

  /**
   * Validation only checks that CharType is present.
   */
  protected final void validateParameterTypes()
  {
    getCharType();
  }
}
