/*
 * Extends the base bill routing method lookup with two extra values, SBM and SMS, and re-exposes
 * three inherited values through this interface's own Constants holder.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

public interface BillRoutingMethodLookup extends com.norritec.ccb.api.lookup.BillRoutingMethodLookup
{
  public static Constants constants = new Constants();

  public boolean isSbm();
  public boolean isSMS();

  public class Constants
  {
    public BillRoutingMethodLookup SBM;
    public BillRoutingMethodLookup SMS;
    public BillRoutingMethodLookup EMAIL;
    public BillRoutingMethodLookup FAX;
    public BillRoutingMethodLookup POSTAL;

    public void initialize()
    {
      SBM = LookupHelper.getLookupInstance(BillRoutingMethodLookup.class, "S   ");
      SMS = LookupHelper.getLookupInstance(BillRoutingMethodLookup.class,"SM  ");
      // These three casts copy the parent interface's constants at the moment initialize() runs,
      // so the parent holder must be initialized first or nulls are copied; each cast succeeds
      // only if that object also implements this interface.
      EMAIL = (BillRoutingMethodLookup) com.norritec.ccb.api.lookup.BillRoutingMethodLookup.constants.EMAIL;
      FAX = (BillRoutingMethodLookup) com.norritec.ccb.api.lookup.BillRoutingMethodLookup.constants.FAX;
      POSTAL = (BillRoutingMethodLookup) com.norritec.ccb.api.lookup.BillRoutingMethodLookup.constants.POSTAL;
    }

  }

}
