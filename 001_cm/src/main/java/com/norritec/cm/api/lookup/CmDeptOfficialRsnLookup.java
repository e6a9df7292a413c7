/*
 * Declares a lookup type with four predicates and a Constants holder whose four instances are
 * filled by initialize(). Unlike the two-letter lookups nearby, its codes use up to four
 * characters.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CmDeptOfficialRsnLookup extends Lookup{
	public static final Constants constants = new Constants();
	
	public boolean isWrngReadRevs();
	
	public boolean isMtrOk();
	
	public boolean isPrvArrearCorrc();
	
	public boolean isMtrReplaceUpd();
	
	public static class Constants
	{
		public CmDeptOfficialRsnLookup WRNG_READ_REVS;
		
		public CmDeptOfficialRsnLookup MTR_OK;
		
		public CmDeptOfficialRsnLookup PRV_ARREAR_CORRC;
		
		public CmDeptOfficialRsnLookup MTR_REPLACE_UPD;
		
		public void initialize(){
			// This code has three characters and one trailing space; the other three fill all four
			// positions.
			this.WRNG_READ_REVS = LookupHelper.getLookupInstance(CmDeptOfficialRsnLookup.class, "WRR ");
		    this.MTR_OK = LookupHelper.getLookupInstance(CmDeptOfficialRsnLookup.class, "MFOK");
		    this.PRV_ARREAR_CORRC = LookupHelper.getLookupInstance(CmDeptOfficialRsnLookup.class, "WPAC");
		    this.MTR_REPLACE_UPD = LookupHelper.getLookupInstance(CmDeptOfficialRsnLookup.class, "RMUP");
        }
	}
}
