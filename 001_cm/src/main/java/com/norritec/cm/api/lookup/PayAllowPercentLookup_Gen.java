/*
 * Answers isPayAlwdPercentage by comparing getLookup() with the shared constant, and names its
 * field PAP_OPT_TYP_FLG with trailing spaces included.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PayAllowPercentLookup_Gen extends AbstractComponentLookup<PayAllowPercentLookup> {

  @Override
  public String fieldName() {
    return "PAP_OPT_TYP_FLG               ";
  }


  public boolean isPayAlwdPercentage() {
    return getLookup().equals(PayAllowPercentLookup.constants.PAY_ALWD_PERCENTAGE);
  }

}
