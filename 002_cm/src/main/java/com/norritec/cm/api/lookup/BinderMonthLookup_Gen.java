/*
 * Implements the binder month lookup with two equals-based predicates; it does not override
 * getFieldSize, so the inherited version applies.
 */
package com.norritec.cm.api.lookup;

public class BinderMonthLookup_Gen extends com.norritec.base.support.impl.AbstractRootLookup implements BinderMonthLookup 
{
  @Deprecated
  protected BinderMonthLookup getLookup()
  {
    return this;
  }

  public String fieldName()
  {
    return "BINDER_MTH                    ";
  }

  public boolean isBiMonthly()
  {
    return equals(constants.BI_MONTHLY);
  }

  public boolean isMonthly()
  {
    return equals(constants.MONTHLY);
  }

}
