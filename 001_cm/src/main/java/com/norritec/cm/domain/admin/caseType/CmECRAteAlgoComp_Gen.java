/*
 * Defines one required integer soft parameter, Days, at position 0.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CmECRAteAlgoComp_Gen extends
    AbstractAlgorithmComponent implements CmECRAteAlgoComp {

  public final BigInteger getDays() {
    BigInteger result = getIntegerSoftParameter(0);

    if (result == null) {
      reportRequiredParameter("Days", 0);
    }
    return result;
  }

  /**
   * Calling getDays here means a missing Days value is reported during parameter validation.
   */
  @Override
  protected final void validateParameterTypes() {

    getDays();
  }
}
