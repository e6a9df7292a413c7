package com.norritec.cm.domain.billing;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 *This Algorithm is used to Check Advance Pay flag at the 
 * Account level and Calculate interest on the debit amount available on all SA's
 * and apply Adjustment 
 * 
 *
 */

public abstract class CmAdvPayBillCom_Gen extends
		AbstractAlgorithmComponent implements CmAdvPayBillCom {
	
	/**
	 * Calling getBILL_FACTOR here reports a missing BILL_FACTOR when parameters are validated, not
	 * only at invoke.
	 */
	protected final void validateParameterTypes(){
		getBILL_FACTOR(); // validating the parameters for the type. If the parameters are mentioned wrong will throw an error
	}
	
	/**
	 * The value is ignored.
	 */
	public void setAllowBillReopen(Bool allowBillReopen){
		
	}

	/**
	 * Get: Business Parameter: BILL_FACTOR<br>
	 * @return java.lang.String
	 */ 
	
	public final String getBILL_FACTOR() {
		// BILL_FACTOR is soft parameter 0. A null value is reported as required.
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("BILL_FACTOR", 0);
		}
		return result;
	}



}
