/*
 * Declares a two-value lookup fetched by codes TPF1 and TPF2. The permanent lookup reuses both
 * strings, but each call here passes NcTatkalTemporaryLookup.class.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface NcTatkalTemporaryLookup extends Lookup
{
  public final static Constants constants = new Constants();
  public static class Constants
  {
    public NcTatkalTemporaryLookup SINGLE_PHASE;
    public NcTatkalTemporaryLookup THREE_PHASE;

    public void initialize()
    {
      SINGLE_PHASE = LookupHelper.getLookupInstance(NcTatkalTemporaryLookup.class, "TPF1");
      THREE_PHASE = LookupHelper.getLookupInstance(NcTatkalTemporaryLookup.class, "TPF2");
    }
  }
  public boolean isSinglePhase();
  public boolean isThreePhase();
}
