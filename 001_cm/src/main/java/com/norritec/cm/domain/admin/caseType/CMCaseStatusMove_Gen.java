package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * The algorithm is designed to move case status based on Utility SA End Date 
 *
 */

abstract public class CMCaseStatusMove_Gen extends AbstractAlgorithmComponent implements CMCaseStatusMove {

  /**
   * Energized Case Status
   */
  public final String getEnergizedCaseStatus() {
    // None of the five parameters is reported as required. An unset one comes back as null.
    String result = getSoftParameter(0);
    return result;
  }

  /**
   * Connection Disconnection Case Status
   */
  public final String getDisconnectionCaseStatus() {
    String result = getSoftParameter(1);
    return result;
  }

  /**
   * Extension Consumer Case Status
   */
  public final String getExtensionCaseStatus() {
    String result = getSoftParameter(2);
    return result;
  }

  /**
   * Stop Case Status
   */
  public final String getStopCaseStatus() {
    String result = getSoftParameter(3);
    return result;
  }

  /**
   * Number of Days
   */
  public final String getNumberofDays() {
    // The day count stays a string, and the implementation parses it with Integer.parseInt on
    // every use.
    String result = getSoftParameter(4);
    return result;
  }

  /**
   * Calls each getter for validation. None of them calls reportRequiredParameter, so no value here
   * is flagged as missing.
   */
  protected final void validateParameterTypes() {
    // Soft Parameter validation
    getEnergizedCaseStatus();
    getDisconnectionCaseStatus();
    getExtensionCaseStatus();
    getStopCaseStatus();
    getNumberofDays();
  }
}
