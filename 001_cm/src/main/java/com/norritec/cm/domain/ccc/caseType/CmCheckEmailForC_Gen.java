/*
 * Reads five positional soft parameters: next status with mail at 0, message category at 1,
 * message number 1 at 2, next status without mail at 3 and message number 2 at 4. Each getter
 * reports its parameter as required when absent and then returns null.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

/**
 * @AlgorithmComponent()
 */
public abstract class CmCheckEmailForC_Gen extends AbstractAlgorithmComponent
  implements CmCheckEmailForC
{
  public final String getNextStatusWithMail()
  {
    String result = getSoftParameter(0);
    if (result == null) {
      reportRequiredParameter("NextStatusWithMail", 0);
    }
    return result;
  }

  public final BigInteger getMessageCategory()
  {
    BigInteger result = getIntegerSoftParameter(1);
    if (result == null) {
      reportRequiredParameter("MessageCategory", 1);
    }
    return result;
  }

  public final BigInteger getMessageNumber1()
  {
    BigInteger result = getIntegerSoftParameter(2);
    if (result == null) {
      reportRequiredParameter("MessageNumber1", 2);
    }
    return result;
  }

  public final String getNextStatusWithoutMail()
  {
    String result = getSoftParameter(3);
    if (result == null) {
      reportRequiredParameter("NextStatusWithoutMail", 3);
    }
    return result;
  }

  public final BigInteger getMessageNumber2()
  {
    BigInteger result = getIntegerSoftParameter(4);
    if (result == null) {
      reportRequiredParameter("MessageNumber2", 4);
    }
    return result;
  }

  /**
   * Calls every getter in index order, so each missing parameter gets reported.
   */
  protected final void validateParameterTypes()
  {
    getNextStatusWithMail();
    getMessageCategory();
    getMessageNumber1();
    getNextStatusWithoutMail();
    getMessageNumber2();
  }
}
