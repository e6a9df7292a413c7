package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This algorithm verifies the select field activity step upload data is greater than last marter read date or service agreement start date.
 */
public abstract class CM_FACOMCHK_Gen extends AbstractAlgorithmComponent implements CM_FACOMCHK {

  /**
   * Get the FATypes
   */
  public final String getFAType() {
    // Parameter 0 holds a comma-separated list of field activity type codes. A missing value is
    // reported as a required-parameter error.
    String result = getSoftParameter(0);

    if (result == null) {
      reportRequiredParameter("FAType", 0);
    }
    return result;
  }

  /**
   * This implementation validates that parameters are valid. Do not modify this method.
   */
  protected final void validateParameterTypes() {
    // Reading the parameter here makes a missing type list surface when parameters are validated.
    getFAType();

  }

}
