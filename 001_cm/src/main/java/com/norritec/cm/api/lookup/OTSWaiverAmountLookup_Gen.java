/*
 * Backs the OTSWaiverAmountLookup values with a component built on AbstractComponentLookup.
 * fieldName returns the padded name OTWA_OPT_TYP_FLG. Each of the thirty-five isXxx methods takes
 * the current value from getLookup() and compares it with one field of
 * OTSWaiverAmountLookup.constants, so those constants must be initialized before the checks are
 * used.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generic over OTSWaiverAmountLookup, the type whose shared constants every check below reads.
 */
public class OTSWaiverAmountLookup_Gen extends AbstractComponentLookup<OTSWaiverAmountLookup> {

  @Override
  public String fieldName() {
    // The name comes back with its trailing spaces, the same padded form used by the other lookup
    // field names here.
    return "OTWA_OPT_TYP_FLG              ";
  }


  /**
   * Calls equals on the value from getLookup(), so that value must not be null. The check is true
   * when it equals the ST44 constant, built from code "21  ".
   */
  public boolean isST44() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST44);
  }


  public boolean isST47() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST47);
  }


  public boolean isST43() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST43);
  }


  public boolean isST18() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST18);
  }


  public boolean isST61() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST61);
  }


  public boolean isST52() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST52);
  }


  public boolean isST60() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST60);
  }


  public boolean isST50() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST50);
  }


  public boolean isST51() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST51);
  }


  public boolean isST46() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST46);
  }


  public boolean isST48() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST48);
  }


  public boolean isST12() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST12);
  }


  /**
   * isST10 matches code "1   ", not "10", because the digits in the method name are not the code.
   */
  public boolean isST10() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST10);
  }


  public boolean isST14() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST14);
  }


  public boolean isST16() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST16);
  }


  public boolean isST64() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST64);
  }


  public boolean isST67() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST67);
  }


  public boolean isST22() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST22);
  }


  public boolean isST62() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST62);
  }


  public boolean isST20() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST20);
  }


  public boolean isST63() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST63);
  }


  public boolean isST17() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST17);
  }


  public boolean isST40() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST40);
  }


  public boolean isST27() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST27);
  }


  public boolean isST42() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST42);
  }


  public boolean isST41() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST41);
  }


  public boolean isST24() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST24);
  }


  public boolean isST23() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST23);
  }


  public boolean isST26() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST26);
  }


  public boolean isST68() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST68);
  }


  public boolean isST25() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST25);
  }


  public boolean isST69() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST69);
  }


  public boolean isST11() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST11);
  }


  public boolean isST13() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST13);
  }


  /**
   * Like every check here, it reads the shared constant at call time, so a check made before
   * initialize compares against null.
   */
  public boolean isST15() {
    return getLookup().equals(OTSWaiverAmountLookup.constants.ST15);
  }

}
