/*
 * Adds isPriority15 to the base component by comparing getLookup() with the new PRIORITY_1_5
 * constant.
 */
package com.norritec.cm.api.lookup;

public class PaymentPriorityLookup_Gen extends com.norritec.ccb.api.lookup.PaymentPriorityLookup_Gen {

  public boolean isPriority15() {
    return getLookup().equals(PaymentPriorityLookup.constants.PRIORITY_1_5);
  }

}
