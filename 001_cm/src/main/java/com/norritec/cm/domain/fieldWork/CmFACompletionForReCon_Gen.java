/*
 * Exposes the algorithm's six soft parameters by position: strings at positions 0 to 3 and 5, and
 * an integer at position 4.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CmFACompletionForReCon_Gen extends AbstractAlgorithmComponent implements CmFACompletionForReCon {
  public final String getCustomerContactClass() {
    String result = getSoftParameter(0);
    return result;
  }

  public final String getCustomerContactType() {
    String result = getSoftParameter(1);
    return result;
  }

  public final String getCharValue() {
    String result = getSoftParameter(2);
    return result;
  }

  public final String getCharType() {
    String result = getSoftParameter(3);
    return result;
  }

  public final BigInteger getAgeOfSA() {
    BigInteger result = getIntegerSoftParameter(4);
    return result;
  }

  public final String getDiscReconDtTm() {
    String result = getSoftParameter(5);
    return result;
  }

  /**
   * Calls every getter once so that each parameter is read with its declared type, including the
   * integer read of position 4.
   */
  protected final void validateParameterTypes() {
    getCustomerContactClass();
    getCustomerContactType();
    getCharValue();
    getCharType();
    getAgeOfSA();
    getDiscReconDtTm();
  }
}
