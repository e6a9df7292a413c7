/*
 * Declares a four-value lookup whose constants are fetched from LookupHelper by code strings TPF1
 * to TPF4 once initialize() runs. Before that they are null.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface NcTatkalPermanentLookup extends Lookup
{
  public final static Constants constants = new Constants();
  public static class Constants
  {
    public NcTatkalPermanentLookup SINGLE_PHASE_DOMESTIC;
    public NcTatkalPermanentLookup THREE_PHASE_DOMESTICLIGHTANDFAN;
    public NcTatkalPermanentLookup SINGLE_PHASE_COMMERCIAL;
    public NcTatkalPermanentLookup THREE_PHASE_COMMERCIAL;

    public void initialize()
    {
      // Codes do not follow field order: TPF2 is the single-phase commercial value and TPF3 the
      // three-phase domestic one, so renumbering by position would swap them.
      SINGLE_PHASE_DOMESTIC = LookupHelper.getLookupInstance(NcTatkalPermanentLookup.class, "TPF1");
      THREE_PHASE_DOMESTICLIGHTANDFAN = LookupHelper.getLookupInstance(NcTatkalPermanentLookup.class, "TPF3");
      SINGLE_PHASE_COMMERCIAL = LookupHelper.getLookupInstance(NcTatkalPermanentLookup.class, "TPF2");
      THREE_PHASE_COMMERCIAL = LookupHelper.getLookupInstance(NcTatkalPermanentLookup.class, "TPF4");
    }
  }
  public boolean isSinglePhaseDomestic();
  public boolean isThreePhaseDomesticlightandfan();
  public boolean isSinglePhaseCommercial();
  public boolean isThreePhaseCommercial();
}
