/*
 * Declares a lookup type with three proration option values and one check per value. Each value is
 * fetched by LookupHelper from a four-character code. The values live in one shared Constants
 * object whose fields stay null until initialize runs.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BrFCProrationOptionLookup extends Lookup {
  public static class Constants {
    public BrFCProrationOptionLookup BR_STATUS_FLAG;
    public BrFCProrationOptionLookup BR_T_O_U;
    public BrFCProrationOptionLookup BR_U_O_M;
  
    /**
     * Must run before the checks are used, since each check compares against these fields; equals
     * with a null field gives false.
     */
    public void initialize() {
      this.BR_STATUS_FLAG =
    	LookupHelper.getLookupInstance(
              BrFCProrationOptionLookup.class, "BRST");
      this.BR_T_O_U =
    	LookupHelper.getLookupInstance(
              BrFCProrationOptionLookup.class, "TOU ");
      this.BR_U_O_M =
    	LookupHelper.getLookupInstance(
              BrFCProrationOptionLookup.class, "UOM ");
    }
  }
  
  /**
   * Single instance shared by every caller through the interface; initialize fills its fields in
   * place.
   */
  final static public Constants constants = new Constants();
  
  /******************************************
   ** BR Status Flag
   ******************************************/
  public boolean isBrStatusFlag();
  
  /******************************************
   ** BR Time Of Use
   ******************************************/
  public boolean isBrTOU();
  
  /******************************************
   ** BR Unit Of Measure
   ******************************************/
  public boolean isBrUOM();
  
}
