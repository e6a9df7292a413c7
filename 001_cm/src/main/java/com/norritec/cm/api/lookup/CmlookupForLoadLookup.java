/*
 * Declares a lookup type with one predicate and a Constants holder whose single instance
 * initialize() requests with a two-digit code padded to four characters.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CmlookupForLoadLookup extends Lookup{
	public static final Constants constants = new Constants();
	
	public boolean isCustumLoadValue();
	
	public static class Constants
	{
		public CmlookupForLoadLookup CUSTUM_LOAD_VALUE;
		
		
		public void initialize(){
			this.CUSTUM_LOAD_VALUE = LookupHelper.getLookupInstance(CmlookupForLoadLookup.class, "25  ");
        }
	}
}
