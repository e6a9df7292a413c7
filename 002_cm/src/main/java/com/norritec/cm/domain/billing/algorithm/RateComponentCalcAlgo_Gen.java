package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * PLEASE DO NOT CHANGE ANYTHING IN THIS FILE AND RATHER MAKE ALL THE CUSTOMIZATIONS AT {PRODUCT_NAME}_Impl.java This file
 * shall be modified if the overall input parameter changes happens.
 **/
@SuppressWarnings("unused")
public abstract class RateComponentCalcAlgo_Gen extends AbstractAlgorithmComponent implements RateComponentCalcAlgo{

  /** Zero argument constructor */
  public RateComponentCalcAlgo_Gen() {
  }

  /**
   * This is returning the required rate component sequence number parameter.
   */
  public final String getRcSequenceNo() {
    // Parameter 0 is required and kept as a raw string. It is not checked to be numeric or to
    // match an existing rate component.
    String value = getSoftParameter(0);

    if (value == null) {
      reportRequiredParameter("rcSequenceNo", 0);
    }
    return value;
  }

  /**
   * Validate the input parameters for this class.
   */
  protected final void validateParameterTypes() {
    // Runs during parameter validation, so a missing sequence number is reported there rather than
    // during calculation.
    getRcSequenceNo();
  }

}
