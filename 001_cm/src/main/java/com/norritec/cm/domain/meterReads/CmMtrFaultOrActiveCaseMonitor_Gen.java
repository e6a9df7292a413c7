/*
 * Reads the algorithm's two soft parameters by position: 0 is NextStatus and 1 is MeterStatusFOrA.
 * Each getter reports a required-parameter problem when its value is null and still returns that
 * null. validateParameterTypes calls both getters so that a missing one gets reported.
 */
package com.norritec.cm.domain.meterReads;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmMtrFaultOrActiveCaseMonitor_Gen extends AbstractAlgorithmComponent
    implements CmMtrFaultOrActiveCaseMonitor {

  /**
   * 
   * Soft Parameter: NextStatus
   */
  public final String getNextStatus() {
    String result = getSoftParameter(0);

    if (result == null) {
      reportRequiredParameter("NextStatus", 0);
    }

    return result;
  }

  /**
   * 
   * Soft Parameter: MeterStatusFOrA
   */
  public final String getMeterStatusFOrA() {
    String result = getSoftParameter(1);

    if (result == null) {
      reportRequiredParameter("MeterStatusFOrA", 1);
    }

    return result;
  }

  protected final void validateParameterTypes() {
    getNextStatus();
    getMeterStatusFOrA();
  }

}
