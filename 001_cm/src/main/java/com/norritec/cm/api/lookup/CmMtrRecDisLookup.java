/*
 * Declares a lookup type with seven predicates and a Constants holder of seven instances, each
 * requested by a two-letter code padded to four characters.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CmMtrRecDisLookup extends Lookup{
	public static final Constants constants = new Constants();
	
	public boolean isAge();
	
	public boolean isAcctId();
	
	public boolean isSancLoad();
	
	public boolean isDefAmt();
	
	public boolean isNa();
	
	public boolean isCtgery();
	
	public boolean isDisCom();
	
	public static class Constants
	{
		public CmMtrRecDisLookup AGE;
		
		public CmMtrRecDisLookup ACCT_ID;
		
		public CmMtrRecDisLookup SANC_LOAD;
		
		public CmMtrRecDisLookup DEF_AMT;
		
		public CmMtrRecDisLookup NA;
		
		public CmMtrRecDisLookup CTGERY;
		
		public CmMtrRecDisLookup DIS_COM;
		
		/**
		 * Fields stay null until this runs, and calling it again replaces every field with
		 * whatever getLookupInstance returns.
		 */
		public void initialize(){
			this.AGE = LookupHelper.getLookupInstance(CmMtrRecDisLookup.class, "AG  ");
		    this.ACCT_ID = LookupHelper.getLookupInstance(CmMtrRecDisLookup.class, "AC  ");
		    this.SANC_LOAD = LookupHelper.getLookupInstance(CmMtrRecDisLookup.class, "SL  ");
		    this.DEF_AMT = LookupHelper.getLookupInstance(CmMtrRecDisLookup.class, "DA  ");
		    this.NA = LookupHelper.getLookupInstance(CmMtrRecDisLookup.class, "NA  ");
		    this.CTGERY = LookupHelper.getLookupInstance(CmMtrRecDisLookup.class, "CT  ");
		    // Each assignment is independent, so adding a value means a new field here, a
		    // predicate in the interface and one in the generated class.
		    this.DIS_COM = LookupHelper.getLookupInstance(CmMtrRecDisLookup.class, "SD  ");
        }
	}
}
