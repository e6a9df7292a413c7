/*
 * Answers the two checks by comparing the held value with the shared SINGLE_PHASE and THREE_PHASE
 * constants, which stay null until Constants.initialize() runs. fieldName returns the padded TTPF
 * flag name.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class NcTatkalTemporaryLookup_Gen extends AbstractComponentLookup<NcTatkalTemporaryLookup>
{
  public String fieldName()
  {
    return "TTPF_OPT_TYP_FLG              ";
  }
  public boolean isSinglePhase()
  {
    return ((NcTatkalTemporaryLookup) getLookup()).equals(NcTatkalTemporaryLookup.constants.SINGLE_PHASE);
  }
  
  public boolean isThreePhase()
  {
    return ((NcTatkalTemporaryLookup) getLookup()).equals(NcTatkalTemporaryLookup.constants.THREE_PHASE);
  }
}
