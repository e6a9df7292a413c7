/*
 * Reads the four FT type flag soft parameters for the arrears algorithm in reverse positions: flag
 * 4 is at position 0 and flag 1 is at position 3.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMFTArrearsPostBill_Gen extends AbstractAlgorithmComponent
    implements CMFTArrearsPostBill {

  /**
   * 4th FT Type Flag
   */
  public final String getFT_Type_Flag_4() {
    String result = getSoftParameter(0);

    // A missing value is reported as a required parameter under its label and position, and the
    // getter still returns null.
    if (result == null) {
      reportRequiredParameter("FT Type Flag 4", 0);
    }
    return result;
  }

  /**
   * 3rd FT Type Flag
   */
  public final String getFT_Type_Flag_3() {
    String result = getSoftParameter(1);

    if (result == null) {
      reportRequiredParameter("FT Type Flag 3", 1);
    }
    return result;
  }

  /**
   * 2nd FT Type Flag
   */
  public final String getFT_Type_Flag_2() {
    String result = getSoftParameter(2);

    if (result == null) {
      reportRequiredParameter("FT Type Flag 2", 2);
    }
    return result;
  }

  /**
   * 1st FT Type Flag
   */
  public final String getFT_Type_Flag_1() {
    String result = getSoftParameter(3);

    if (result == null) {
      reportRequiredParameter("FT Type Flag 1", 3);
    }
    return result;
  }

  /**
   * Calling each getter once gets any missing flag of the four reported.
   */
  protected final void validateParameterTypes() {
    getFT_Type_Flag_4();
    getFT_Type_Flag_3();
    getFT_Type_Flag_2();
    getFT_Type_Flag_1();
  }
}
