/*
 * Declares a lookup type with four predicates and a Constants holder of four instances filled by
 * initialize() from two-letter codes.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DiscBlkLookup extends Lookup{
	public static final Constants constants = new Constants();
	
	public boolean isDvvnl();
	
	public boolean isPuvnl();
	
	public boolean isPvvnl();
	
	public boolean isMvvnl();
	
	public static class Constants
	{
		public DiscBlkLookup DVVNL;
		
		public DiscBlkLookup PUVNL;
		
		public DiscBlkLookup PVVNL;
		
		public DiscBlkLookup MVVNL;
		
		public void initialize(){
			// DiscomNamesOptionsLookup requests the same four codes, but against its own class, so
			// its constants are typed separately from these.
			this.DVVNL = LookupHelper.getLookupInstance(DiscBlkLookup.class, "DV  ");
		    this.PUVNL = LookupHelper.getLookupInstance(DiscBlkLookup.class, "PU  ");
		    this.PVVNL = LookupHelper.getLookupInstance(DiscBlkLookup.class, "PV  ");
		    this.MVVNL = LookupHelper.getLookupInstance(DiscBlkLookup.class, "MV  ");
        }
	}
}
