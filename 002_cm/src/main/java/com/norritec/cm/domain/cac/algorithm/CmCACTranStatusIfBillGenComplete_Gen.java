/*
 * Reads the algorithm's eight soft parameters by position. Positions 0 to 3 are the integer day
 * and bill thresholds, and positions 4 to 7 are the status and binder codes. Each string getter
 * reports a missing required parameter, by name and position, when its value is null. The integer
 * getters return the framework's value without that check. validateParameterTypes calls all eight
 * getters in position order, so each parameter is read and checked once.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CmCACTranStatusIfBillGenComplete_Gen
  extends AbstractAlgorithmComponent
  implements CmCACTranStatusIfBillGenComplete
{
  /**
   * Integer soft parameter 0 is the monthly day threshold. The Impl multiplies it by 24 and
   * compares the result against the elapsed hours.
   */
  public final BigInteger getNoOfDaysMonthly() {
    BigInteger result = getIntegerSoftParameter(0);  
    return result;
  }
  
  public final BigInteger getNoOfDaysBIMonthly() {
    BigInteger result = getIntegerSoftParameter(1);  
    return result;
  }
  
  /**
   * Integer soft parameter 2 is the monthly bill threshold. The Impl compares it, inclusively,
   * against the count of completed bills.
   */
  public final BigInteger getNoOfBillsMonthly() {
    BigInteger result = getIntegerSoftParameter(2);  
    return result;
  }
  
  public final BigInteger getNoOfBillsBIMonthly() {
    BigInteger result = getIntegerSoftParameter(3);  
    return result;
  }
  
  public final String getCaseStatus() {
    String result = getSoftParameter(4);
    if (result == null) {
      reportRequiredParameter("caseStatus", 4);
    }
    return result;
  }
  
  public final String getNextStatus() {
    String result = getSoftParameter(5);
    if (result == null) {
      reportRequiredParameter("nextStatus", 5);
    }
    return result;
  }
  
  public final String getMonthlyCode() {
    String result = getSoftParameter(6);
    if (result == null) {
      reportRequiredParameter("monthlyCode", 6);
    }
    return result;
  }
  
  public final String getBiMonthlyCode() {
    String result = getSoftParameter(7);
    if (result == null) {
      reportRequiredParameter("biMonthlyCode", 7);
    }
    return result;
  }
  
  
  /**
   * Performs all validations for soft parameters of the algorithm.
   */
  protected final void validateParameterTypes() {
    getNoOfDaysMonthly();
    getNoOfDaysBIMonthly();
    getNoOfBillsMonthly();
    getNoOfBillsBIMonthly();
    getCaseStatus();
    getNextStatus();
    getMonthlyCode();
    getBiMonthlyCode();
  }
  
}
