/*
 * Declares four checks for CSTYPFLG_OPT_TYP_FLG lookup values and a shared constants holder whose
 * fields stay null until initialize fills them with the instances for their codes.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup: CSTYPFLG_OPT_TYP_FLG
 */
public interface CSTYPFLG_OPT_TYP_FLGLookup extends Lookup {
	final static Constants constants = new Constants();
	
	boolean isTRASFER_CONN();
	
	boolean isAC_DATA_CORR();
	
	boolean isCT2();
	
	boolean isDV_NC_PERM();
	
	public static class Constants {
		public CSTYPFLG_OPT_TYP_FLGLookup TRASFER_CONN;
		public CSTYPFLG_OPT_TYP_FLGLookup AC_DATA_CORR;
		public CSTYPFLG_OPT_TYP_FLGLookup CT2;
		public CSTYPFLG_OPT_TYP_FLGLookup DV_NC_PERM;	 
		public void initialize(){
			// Constant names do not follow code order: TRASFER_CONN takes CT4 while AC_DATA_CORR
			// takes CT1, so match codes by field name, not by position.
			TRASFER_CONN = LookupHelper.getLookupInstance(CSTYPFLG_OPT_TYP_FLGLookup.class, "CT4 ");
			AC_DATA_CORR = LookupHelper.getLookupInstance(CSTYPFLG_OPT_TYP_FLGLookup.class, "CT1 ");
			CT2 = LookupHelper.getLookupInstance(CSTYPFLG_OPT_TYP_FLGLookup.class, "CT2 ");
			DV_NC_PERM = LookupHelper.getLookupInstance(CSTYPFLG_OPT_TYP_FLGLookup.class, "CT3 ");
		}
	}
}
