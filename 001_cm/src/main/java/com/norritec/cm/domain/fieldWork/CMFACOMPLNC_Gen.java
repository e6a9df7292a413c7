/*
 * Abstract base for CMFACOMPLNC implementations that reads soft parameters by position: a required
 * To-Do type at 0 and an optional faulty-meter value at 1.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMFACOMPLNC_Gen
  extends AbstractAlgorithmComponent
  implements CMFACOMPLNC {
  public CMFACOMPLNC_Gen() {
  }

  /**
   * Calling both getters validates the parameters. Only position 0 reports a missing value.
   */
  protected final void validateParameterTypes() {
    getTo_Do_type();

    getIsForFaultyMeterYorN();
  }

  public final String getTo_Do_type() {
    String text = getSoftParameter(0);

    if (text == null) {
      reportRequiredParameter("To-Do type", 0);
    }

    return (String) text;
  }

  public final String getIsForFaultyMeterYorN() {
    String text = getSoftParameter(1);

    return (String) text;
  }
}
