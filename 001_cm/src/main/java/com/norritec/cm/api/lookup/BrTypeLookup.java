/*
 * Declares a lookup type with two values, adjustments and adjustments with MR. Each is fetched by
 * LookupHelper from a space-padded code into one shared Constants object.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BrTypeLookup extends Lookup {
  public static class Constants {
    public BrTypeLookup ADJUSTMENTS;
    public BrTypeLookup ADJ_AND_MR;
  
    /**
     * Fills both fields, which are null before this runs; codes are padded to four characters, as
     * in "A   ".
     */
    public void initialize() {
      this.ADJUSTMENTS =
          LookupHelper.getLookupInstance(
              BrTypeLookup.class, "A   ");
      this.ADJ_AND_MR =
          LookupHelper.getLookupInstance(
              BrTypeLookup.class, "AAM ");
    }
  }
  
  final static public Constants constants = new Constants();
  
  /******************************************
   ** Adjustments
   ******************************************/
  public boolean isAdjustments();
  
  /******************************************
   ** Adjustments and MR
   ******************************************/
  public boolean isAdjAndMr();
  
}
