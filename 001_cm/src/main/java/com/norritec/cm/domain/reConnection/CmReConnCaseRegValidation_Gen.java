package com.norritec.cm.domain.reConnection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CmReConnCaseRegValidation_Gen extends AbstractAlgorithmComponent implements
        CmReConnCaseRegValidation {

  /**
   * Gets the parameter for Threshold factor.
   * Number.
   */
  public final java.math.BigInteger getThreshold_factor() {
    // Threshold factor is the only required parameter: when it is missing, a required-parameter
    // error is reported and null is returned.
    java.math.BigInteger result = getIntegerSoftParameter(0);
    if (result == null) {
      reportRequiredParameter("Threshold factor", 0);
    }
    return result;
  }

  /**
   * Gets the parameter for SA_TYPE_CD5.
   * SA Type
   */
  public final String getSA_TYPE_CD5() {
    // SA type parameters are numbered in reverse of their positions: CD5 is position 1 and CD1 is
    // position 5.
    String result = getSoftParameter(1);
    return result;
  }

  /**
   * Gets the parameter for SA_TYPE_CD4.
   * SA Type
   */
  public final String getSA_TYPE_CD4() {
    String result = getSoftParameter(2);
    return result;
  }

  /**
   * Gets the parameter for SA_TYPE_CD3.
   * SA Type
   */
  public final String getSA_TYPE_CD3() {
    String result = getSoftParameter(3);
    return result;
  }

  /**
   * Gets the parameter for SA_TYPE_CD2.
   * SA Type
   */
  public final String getSA_TYPE_CD2() {
    String result = getSoftParameter(4);
    return result;
  }

  /**
   * Gets the parameter for SA_TYPE_CD1.
   * SA Type
   */
  public final String getSA_TYPE_CD1() {
    String result = getSoftParameter(5);
    return result;
  }

  /**
   * Calling every getter here makes a missing threshold factor surface during parameter
   * validation.
   */
  protected final void validateParameterTypes() {
    this.getThreshold_factor();
    this.getSA_TYPE_CD5();
    this.getSA_TYPE_CD4();
    this.getSA_TYPE_CD3();
    this.getSA_TYPE_CD2();
    this.getSA_TYPE_CD1();
  }
}
