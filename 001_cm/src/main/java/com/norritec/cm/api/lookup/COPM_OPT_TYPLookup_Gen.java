package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Lookup: COPM_OPT_TYP_FLG
 */
public class COPM_OPT_TYPLookup_Gen extends AbstractComponentLookup<COPM_OPT_TYPLookup> {
	/**
	 * Returns the FieldName for Lookup COPM_OPT_TYP_FLG
	 * @return the padded lookup field name
	 */	
	public String fieldName() {
		// Padded to 30 characters: 16 for COPM_OPT_TYP_FLG plus 14 blanks, the same width as the
		// other lookup field names.
		return "COPM_OPT_TYP_FLG              ";		
	}
	
	public boolean isSinglePhasePrepaidMeter() { 
		return (getLookup().equals(COPM_OPT_TYPLookup.constants.SINGLE_PHASE_PREPAID_METER));
	}  
	
	public boolean isThreePhasePrepaidMeter() { 
		return (getLookup().equals(COPM_OPT_TYPLookup.constants.THREE_PHASE_PREPAID_METER));
	}  
	
}
