/*
 * Gives the padded field name CSTYPFLG_OPT_TYP_FLG and answers four checks, each comparing the
 * inherited getLookup() value with one constant through equals.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Lookup: CSTYPFLG_OPT_TYP_FLG
 */
public class CSTYPFLG_OPT_TYP_FLGLookup_Gen extends AbstractComponentLookup<CSTYPFLG_OPT_TYP_FLGLookup> {
	/**
	 * Returns the FieldName for Lookup CSTYPFLG_OPT_TYP_FLG
	 * @return the padded lookup field name
	 */	
	public String fieldName() {
		// Padded with trailing spaces to 30 characters, which stay part of the name.
		return "CSTYPFLG_OPT_TYP_FLG          ";		
	}
	
	public boolean isTRASFER_CONN() { 
		return (getLookup().equals(CSTYPFLG_OPT_TYP_FLGLookup.constants.TRASFER_CONN));
	}  
	
	public boolean isAC_DATA_CORR() { 
		return (getLookup().equals(CSTYPFLG_OPT_TYP_FLGLookup.constants.AC_DATA_CORR));
	}  
	
	/**
	 * True only for the CT2 constant; before initialize runs the constants are null, so under the
	 * equals contract every check here returns false.
	 */
	public boolean isCT2() { 
		return (getLookup().equals(CSTYPFLG_OPT_TYP_FLGLookup.constants.CT2));
	}  
	
	public boolean isDV_NC_PERM() { 
		return (getLookup().equals(CSTYPFLG_OPT_TYP_FLGLookup.constants.DV_NC_PERM));
	}  
	
}
