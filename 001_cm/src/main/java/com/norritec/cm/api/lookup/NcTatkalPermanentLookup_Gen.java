/*
 * Implements the four checks by casting the held value to the lookup interface and comparing it
 * with equals against the matching shared constant.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class NcTatkalPermanentLookup_Gen extends AbstractComponentLookup<NcTatkalPermanentLookup>
{
  /**
   * Returns the padded flag name PTPF_OPT_TYP_FLG, which differs from the temporary lookup's
   * TTPF_OPT_TYP_FLG.
   */
  public String fieldName()
  {
    return "PTPF_OPT_TYP_FLG              ";
  }
  public boolean isSinglePhaseDomestic()
  {
    return ((NcTatkalPermanentLookup) getLookup()).equals(NcTatkalPermanentLookup.constants.SINGLE_PHASE_DOMESTIC);
  }
  
  public boolean isThreePhaseDomesticlightandfan()
  {
    return ((NcTatkalPermanentLookup) getLookup()).equals(NcTatkalPermanentLookup.constants.THREE_PHASE_DOMESTICLIGHTANDFAN);
  }
  
  public boolean isSinglePhaseCommercial()
  {
    return ((NcTatkalPermanentLookup) getLookup()).equals(NcTatkalPermanentLookup.constants.SINGLE_PHASE_COMMERCIAL);
  }
  
  public boolean isThreePhaseCommercial()
  {
    return ((NcTatkalPermanentLookup) getLookup()).equals(NcTatkalPermanentLookup.constants.THREE_PHASE_COMMERCIAL);
  }
}
