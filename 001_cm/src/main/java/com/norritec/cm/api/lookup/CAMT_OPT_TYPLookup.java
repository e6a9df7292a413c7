/*
 * Declares a lookup type with four option values, each named after its own four-character code,
 * and one check per value. All four sit in one shared Constants object. Its fields remain null
 * until initialize fetches them from LookupHelper.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CAMT_OPT_TYPLookup extends Lookup {
  public static class Constants {
    public CAMT_OPT_TYPLookup WAC3;
    public CAMT_OPT_TYPLookup WAC4;
    public CAMT_OPT_TYPLookup WUA1;
    public CAMT_OPT_TYPLookup WUA2;
  
    /**
     * Each code is already four characters long, so unlike the other lookups here no padding
     * spaces are added.
     */
    public void initialize() {
      this.WAC3 =
          LookupHelper.getLookupInstance(
              CAMT_OPT_TYPLookup.class, "WAC3");
      this.WAC4 =
    	LookupHelper.getLookupInstance(
    	   	   CAMT_OPT_TYPLookup.class, "WAC4");
      this.WUA1 =
    	LookupHelper.getLookupInstance(
	   	          CAMT_OPT_TYPLookup.class, "WUA1");
      this.WUA2 =
    	LookupHelper.getLookupInstance(
   	              CAMT_OPT_TYPLookup.class, "WUA2");
    }
  }
  
  /**
   * One instance for the whole interface; initialize sets its fields in place rather than
   * replacing the object.
   */
  final static public Constants constants = new Constants();
  
  /******************************************
   ** WAC3
   ******************************************/
  public boolean isWAC3();
  
  /******************************************
   ** WAC4
   ******************************************/
  public boolean isWAC4();
  
  /******************************************
   ** WUA1
   ******************************************/
  public boolean isWUA1();
  
  /******************************************
   ** WUA2
   ******************************************/
  public boolean isWUA2();
  
}
