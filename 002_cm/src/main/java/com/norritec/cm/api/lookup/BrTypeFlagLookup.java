/*
 * Defines a type-flag lookup with five values whose codes run BR1 to BR5, each padded with one
 * space to four characters; the fields are declared and filled out of numeric order and stay null
 * until initialize() runs.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

public interface BrTypeFlagLookup extends com.norritec.base.api.datatypes.Lookup
{
  public static Constants constants = new Constants();

  public boolean isBrFive();
  public boolean isBrTwo();
  public boolean isBrThree();
  public boolean isBrOne();
  public boolean isBrFour();

  public class Constants
  {
    public BrTypeFlagLookup BR_FIVE;
    public BrTypeFlagLookup BR_TWO;
    public BrTypeFlagLookup BR_THREE;
    public BrTypeFlagLookup BR_ONE;
    public BrTypeFlagLookup BR_FOUR;

    public void initialize()
    {
      // Each name maps to the digit it spells out, for example BR_FIVE to "BR5 " and BR_ONE to
      // "BR1 ".
      BR_FIVE = LookupHelper.getLookupInstance(BrTypeFlagLookup.class, "BR5 ");
      BR_TWO = LookupHelper.getLookupInstance(BrTypeFlagLookup.class, "BR2 ");
      BR_THREE = LookupHelper.getLookupInstance(BrTypeFlagLookup.class, "BR3 ");
      BR_ONE = LookupHelper.getLookupInstance(BrTypeFlagLookup.class, "BR1 ");
      BR_FOUR = LookupHelper.getLookupInstance(BrTypeFlagLookup.class, "BR4 ");
    }

  }

}
