/*
 * Implements the five OTSProcessingFeeLookup checks under the padded field name OTPF_OPT_TYP_FLG.
 * Each check compares the value from getLookup() with the matching shared constant.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class OTSProcessingFeeLookup_Gen extends AbstractComponentLookup<OTSProcessingFeeLookup> {

  @Override
  public String fieldName() {
    return "OTPF_OPT_TYP_FLG              ";
  }

  /**
   * True for the value held by LMV4, which has the code "3   ". If constants.initialize() has not
   * run, LMV4 is still null and the comparison is made against null.
   */
  public boolean isLMV4() {
    return getLookup().equals(OTSProcessingFeeLookup.constants.LMV4);
  }

  public boolean isLMV2() {
    return getLookup().equals(OTSProcessingFeeLookup.constants.LMV2);
  }

  public boolean isLMV1() {
    return getLookup().equals(OTSProcessingFeeLookup.constants.LMV1);
  }

  public boolean isLMV5() {
    return getLookup().equals(OTSProcessingFeeLookup.constants.LMV5);
  }

  public boolean isLMV6() {
    return getLookup().equals(OTSProcessingFeeLookup.constants.LMV6);
  }


}
