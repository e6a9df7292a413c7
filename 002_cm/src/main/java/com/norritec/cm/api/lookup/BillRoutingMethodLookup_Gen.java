/*
 * Adds SBM and SMS predicates to the base implementation; each qualifies constants with this
 * interface's name, since the parent interface declares a field of the same name.
 */
package com.norritec.cm.api.lookup;

public class BillRoutingMethodLookup_Gen extends com.norritec.ccb.api.lookup.BillRoutingMethodLookup_Gen implements BillRoutingMethodLookup 
{
  @Override
  @Deprecated
  protected BillRoutingMethodLookup getLookup()
  {
    return this;
  }

  public boolean isSbm()
  {
    return equals(BillRoutingMethodLookup.constants.SBM);
  }

  public boolean isSMS()
  {
    return equals(BillRoutingMethodLookup.constants.SMS);
  }

}
