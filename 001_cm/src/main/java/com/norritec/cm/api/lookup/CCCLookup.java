/*
 * Declares a lookup type with one value, PHONENUMBER, fetched by LookupHelper from code "CCC "
 * into a shared Constants object when initialize runs.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CCCLookup extends Lookup {
  public static class Constants {
    public CCCLookup PHONENUMBER;
    
    /**
     * Until this is called, PHONENUMBER is null and isPhonenumber compares against null.
     */
    public void initialize() {
      this.PHONENUMBER =
          LookupHelper.getLookupInstance(
              CCCLookup.class, "CCC ");
    }
  }
  
  final static public Constants constants = new Constants();
  
  /******************************************
   ** CCC
   ******************************************/
  public boolean isPhonenumber();
  
}
