/*
 * Defines a binder month lookup with two values, BI_MONTHLY and MONTHLY, whose four-letter codes
 * need no padding; initialize() must run before the fields hold anything but null.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

public interface BinderMonthLookup extends com.norritec.base.api.datatypes.Lookup
{
  public static Constants constants = new Constants();

  public boolean isBiMonthly();
  public boolean isMonthly();

  public class Constants
  {
    public BinderMonthLookup BI_MONTHLY;
    public BinderMonthLookup MONTHLY;

    public void initialize()
    {
      BI_MONTHLY = LookupHelper.getLookupInstance(BinderMonthLookup.class, "BIMN");
      MONTHLY = LookupHelper.getLookupInstance(BinderMonthLookup.class, "MNTH");
    }

  }

}
