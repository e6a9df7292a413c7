package com.norritec.cm.domain.creditCollection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpToDatedBill_Gen extends AbstractAlgorithmComponent implements CmUpToDatedBill {
	
	
	/**
	 * This property defines next status
	 * @nameRequired true
	 * @nameOrder 0
	 */
	public final String getNextStatus() {
 		// A missing value is reported as required, and null is still returned to the caller.
 		String result = getSoftParameter(0);
 		if(result == null) {
 			reportRequiredParameter("nextStatus", 0);
 		}
 		return result;
 	}
	
	/**
	 * @Description : This property defines Char type for To-Do-Entry id.
	 * @nameRequired true
	 * @nameOrder 1
	 */
	public final String getTdCharType() {
		String result = getSoftParameter(1);
 		if(result == null) {
 			reportRequiredParameter("tdCharType", 1);
 		}
 		return result;
	}
	
	/**
	 * @Description : This property defines Char type for To-Do-Entry Generation Date.
	 * @nameRequired true
	 * @nameOrder 2
	 */
	public final String getTdDateCharType() {
		String result = getSoftParameter(2);
 		if(result == null) {
 			reportRequiredParameter("tdDateCharType", 2);
 		}
 		return result;
	}
	
	/**
	 * @Description : This property defines the SA char value.
	 * @nameRequired true
	 * @nameOrder 3
	 */
	public final String getSaCharValue() {
		String result = getSoftParameter(3);
 		if(result == null) {
 			reportRequiredParameter("saCharValue", 3);
 		}
 		return result;
	}
	
	/**
	 * @Description : This property defines the sev proc char value.
	 * @nameRequired true
	 * @nameOrder 4
	 */
	public final String getSevProcCharValue() {
		String result = getSoftParameter(4);
 		if(result == null) {
 			reportRequiredParameter("sevProcCharValue", 4);
 		}
 		return result;
	}
	
	/**
	 * Calls every getter so that each missing required parameter, 0 through 4, is reported during
	 * validation rather than at first use.
	 */
	@Override
	protected final void validateParameterTypes() {
		getNextStatus();
		getTdCharType();
		getTdDateCharType();
		getSaCharValue();
		getSevProcCharValue();
	}
}
