/*
 * Declares a lookup type with four predicates and a Constants holder of four instances, set by
 * initialize() from the same two-letter codes DiscBlkLookup uses.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DiscomNamesOptionsLookup extends Lookup
{
  public static final Constants constants = new Constants();

  public boolean isPvvnl();

  public boolean isDvvnl();

  public boolean isPuvnl();

  public boolean isMvvnl();

  public static class Constants
  {
    public DiscomNamesOptionsLookup PVVNL;
    public DiscomNamesOptionsLookup DVVNL;
    public DiscomNamesOptionsLookup PUVNL;
    public DiscomNamesOptionsLookup MVVNL;

    /**
     * Fields are assigned independently, so the order here differing from DiscBlkLookup has no
     * effect; each stays null until this call.
     */
    public void initialize()
    {
      this.PVVNL = LookupHelper.getLookupInstance(DiscomNamesOptionsLookup.class, "PV  ");
      this.DVVNL = LookupHelper.getLookupInstance(DiscomNamesOptionsLookup.class, "DV  ");
      this.PUVNL = LookupHelper.getLookupInstance(DiscomNamesOptionsLookup.class, "PU  ");
      this.MVVNL = LookupHelper.getLookupInstance(DiscomNamesOptionsLookup.class, "MV  ");
    }
  }
}
