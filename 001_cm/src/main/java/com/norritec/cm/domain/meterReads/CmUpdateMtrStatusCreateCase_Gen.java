package com.norritec.cm.domain.meterReads;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * -----------------------------------------------------------------------------
 * Algorithm to update the meter status and create a case if none exists for the
 * account and case type or the latest one is final
 * -----------------------------------------------------------------------------
 */
public abstract class CmUpdateMtrStatusCreateCase_Gen extends AbstractAlgorithmComponent
  implements CmUpdateMtrStatusCreateCase
{
  /**
   * -----------------------------------------------------------------------------
   * Get Accepts Multiple Case Types
   * -----------------------------------------------------------------------------
   */
  public final String getCaseTypes() {
    // Parameter 0 is a comma-separated list of case type ids, and it is required.
    String result = getSoftParameter(0);

    // A missing value is reported, but the result is returned even when it is null.
    if (result == null)
      reportRequiredParameter("caseTypes", 0 );
      return result;
   }

  /**
   * -----------------------------------------------------------------------------
   * Get User Id
   * -----------------------------------------------------------------------------
   */
  public final String getUserId() {
    String result = getSoftParameter(1);

    if (result == null)
      reportRequiredParameter("userId", 1 );
      return result;
   }

  /**
   * -----------------------------------------------------------------------------
   * Get Update Meter Status
   * -----------------------------------------------------------------------------
   */
  public final String getUpdateMeterStatus() {
    // Parameter 2 is optional and may be null. Only a value that trims to "F" has an effect.
    String result = getSoftParameter(2);

    return result;
   }

  protected final void validateParameterTypes() {
    // reading each soft parameter reports missing required ones
    getCaseTypes();
    getUserId();
    getUpdateMeterStatus();
  }
}
