/*
 * Supplies typed accessors for the algorithm's eight soft parameters, each read by a fixed
 * position from 0 to 7 as either a string or an integer. A getter that reads null calls
 * reportRequiredParameter with its label and that position. validateParameterTypes runs every
 * getter in position order, and the subclass takes all its selection thresholds from these
 * getters.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CM_MTRSEL_Gen extends AbstractAlgorithmComponent implements CM_MTRSEL {
  public final String getLT_HT() {
    String result = getSoftParameter(0);
    if(result == null) {
      reportRequiredParameter("LT/HT", 0);
    }
    return result;
  }

  public final BigInteger getMonthsprvTest() {
    BigInteger result = getIntegerSoftParameter(1);
    if(result == null) {
      reportRequiredParameter("monthsprvTest", 1);
    }
    return result;
  }

  /**
   * The load demand pair bounds the contract quantity range in the subclass query, with
   * loadDemandFrom as the lower end and loadDemandTo as the upper.
   */
  public final BigInteger getLoadDemandTo() {
    BigInteger result = getIntegerSoftParameter(2);
    if(result == null) {
      reportRequiredParameter("loadDemandTo", 2);
    }
    return result;
  }

  public final BigInteger getLoadDemandFrom() {
    BigInteger result = getIntegerSoftParameter(3);
    if(result == null) {
      reportRequiredParameter("loadDemandFrom", 3);
    }
    return result;
  }

  public final BigInteger getMinmAge() {
    BigInteger result = getIntegerSoftParameter(4);
    if(result == null) {
      reportRequiredParameter("minmAge", 4);
    }
    return result;
  }

  public final String getActivityType() {
    String result = getSoftParameter(5);
    if(result == null) {
      reportRequiredParameter("activityType", 5);
    }
    return result;
  }

  public final BigInteger getMaxMquantityToselect() {
    BigInteger result = getIntegerSoftParameter(6);
    if(result == null) {
      reportRequiredParameter("maxMquantityToselect", 6);
    }
    return result;
  }

  public final String get1_PH_3_PH() {
    String result = getSoftParameter(7);
    if(result == null) {
      reportRequiredParameter("1-PH/3-PH", 7);
    }
    return result;
  }

  /**
   * Calling each getter once, in parameter order, checks that all eight required values are
   * present; the returned values are discarded.
   */
  protected final void validateParameterTypes() {
    getLT_HT();
    getMonthsprvTest();
    getLoadDemandTo();
    getLoadDemandFrom();
    getMinmAge();
    getActivityType();
    getMaxMquantityToselect();
    get1_PH_3_PH();
  }
}
