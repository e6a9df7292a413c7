/*
 * Declares a single-value lookup. initialize builds PAY_ALWD_PERCENTAGE from code "PAYP", which
 * fills all four characters and so needs no padding, and isPayAlwdPercentage tests for it.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PayAllowPercentLookup extends Lookup {

  public final static PayAllowPercentLookup.Constants constants = new PayAllowPercentLookup.Constants();



  static class Constants {
    public PayAllowPercentLookup PAY_ALWD_PERCENTAGE;

    public void initialize() {
      PAY_ALWD_PERCENTAGE =
          LookupHelper.getLookupInstance(PayAllowPercentLookup.class, "PAYP");
    }
  }



  boolean isPayAlwdPercentage();
}
