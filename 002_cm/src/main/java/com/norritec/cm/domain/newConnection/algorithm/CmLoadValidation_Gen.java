/*
 * Reads the load validation algorithm's two soft parameters as raw strings. Index 0 is a
 * comma-separated list of meter type codes, and index 1 is a numeric load limit; the subclass does
 * the parsing.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @ImplementationOf CmLoadValidation
 */
public abstract class CmLoadValidation_Gen extends AbstractAlgorithmComponent implements CmLoadValidation {

  /**
   * retrieves the Meter Type Code.
   */
  public final String getMeterTypeCd() {
    // A missing value is passed to reportRequiredParameter under its name and index;
    // validateParameterTypes runs both getters.
    String result = getSoftParameter(0);
    if (result == null) {
      reportRequiredParameter("meterTypeCd", 0);
    }
    return result;
  }



  /**
   * retrieves the Load BF Code.
   */
  public final String getLoad_BFCD() {
    String result = getSoftParameter(1);
    if (result == null) {
      reportRequiredParameter("load_BFCD", 1);
    }
    return result;
  }


  @Override
  protected final void validateParameterTypes() {
    getMeterTypeCd();
    getLoad_BFCD();
  }

}
