/*
 * Implements the type-flag lookup with five equals-based predicates over the shared constants;
 * getFieldSize is not overridden here, so the inherited version applies, and results depend on
 * initialize() having run.
 */
package com.norritec.cm.api.lookup;

public class BrTypeFlagLookup_Gen extends com.norritec.base.support.impl.AbstractRootLookup implements BrTypeFlagLookup 
{
  @Deprecated
  protected BrTypeFlagLookup getLookup()
  {
    return this;
  }

  public String fieldName()
  {
    return "BR_TYPE_FLG                   ";
  }

  public boolean isBrFive()
  {
    return equals(constants.BR_FIVE);
  }

  public boolean isBrTwo()
  {
    return equals(constants.BR_TWO);
  }

  public boolean isBrThree()
  {
    return equals(constants.BR_THREE);
  }

  public boolean isBrOne()
  {
    return equals(constants.BR_ONE);
  }

  public boolean isBrFour()
  {
    return equals(constants.BR_FOUR);
  }

}
