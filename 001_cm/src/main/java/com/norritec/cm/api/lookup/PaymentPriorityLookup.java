/*
 * Extends the base payment-priority lookup with one extra value. Constants.initialize creates only
 * PRIORITY_1_5, from code "15  ", and copies the nine other priorities from the base type's
 * constants. The base constants must therefore be initialized first, or those fields end up null.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Shares its simple name with the base interface it extends, which is why the base type is written
 * fully qualified throughout.
 */
public interface PaymentPriorityLookup extends com.norritec.ccb.api.lookup.PaymentPriorityLookup {

  public final static PaymentPriorityLookup.Constants constants = new PaymentPriorityLookup.Constants();



  static class Constants {
    public PaymentPriorityLookup PRIORITY_1_5;

    public PaymentPriorityLookup PRIORITY_6_0;

    public PaymentPriorityLookup PRIORITY_7_0;

    public PaymentPriorityLookup PRIORITY_5_0;

    public PaymentPriorityLookup PRIORITY_4_0;

    public PaymentPriorityLookup PRIORITY_9_0_LOWEST;

    public PaymentPriorityLookup PRIORITY_8_0;

    public PaymentPriorityLookup PRIORITY_1_0_HIGHEST;

    public PaymentPriorityLookup PRIORITY_2_0;

    public PaymentPriorityLookup PRIORITY_3_0;

    public void initialize() {
      // The only instance created here; isPriority15 is the one check this interface adds.
      PRIORITY_1_5 = LookupHelper.getLookupInstance(PaymentPriorityLookup.class, "15  ");
      // Each cast requires the base instance to also implement this subtype; if it does not, the
      // cast throws ClassCastException while initialize runs. A null base field passes the cast
      // and stays null.
      PRIORITY_6_0 =
          (PaymentPriorityLookup) com.norritec.ccb.api.lookup.PaymentPriorityLookup.constants.PRIORITY_6_0;
      PRIORITY_7_0 =
          (PaymentPriorityLookup) com.norritec.ccb.api.lookup.PaymentPriorityLookup.constants.PRIORITY_7_0;
      PRIORITY_5_0 =
          (PaymentPriorityLookup) com.norritec.ccb.api.lookup.PaymentPriorityLookup.constants.PRIORITY_5_0;
      PRIORITY_4_0 =
          (PaymentPriorityLookup) com.norritec.ccb.api.lookup.PaymentPriorityLookup.constants.PRIORITY_4_0;
      PRIORITY_9_0_LOWEST =
          (PaymentPriorityLookup) com.norritec.ccb.api.lookup.PaymentPriorityLookup.constants.PRIORITY_9_0_LOWEST;
      PRIORITY_8_0 =
          (PaymentPriorityLookup) com.norritec.ccb.api.lookup.PaymentPriorityLookup.constants.PRIORITY_8_0;
      PRIORITY_1_0_HIGHEST =
          (PaymentPriorityLookup) com.norritec.ccb.api.lookup.PaymentPriorityLookup.constants.PRIORITY_1_0_HIGHEST;
      PRIORITY_2_0 =
          (PaymentPriorityLookup) com.norritec.ccb.api.lookup.PaymentPriorityLookup.constants.PRIORITY_2_0;
      PRIORITY_3_0 =
          (PaymentPriorityLookup) com.norritec.ccb.api.lookup.PaymentPriorityLookup.constants.PRIORITY_3_0;
    }
  }



  boolean isPriority15();
}
