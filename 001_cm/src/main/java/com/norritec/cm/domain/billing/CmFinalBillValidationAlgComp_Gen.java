package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This is the base class for the CM - Final Bill Validation plug-in 
 * component.
 */
public abstract class CmFinalBillValidationAlgComp_Gen extends AbstractAlgorithmComponent
		implements CmFinalBillValidationAlgComp {

	/**
	 * Next status
	 */
	public final static int POS_1 = 0;
	/**
	 * Reads position 0 as the target case status code. It is returned untrimmed and is not checked
	 * against any case type here.
	 */
	public final String getNextStatus() {

		// getting parameter from administration.
		String str_Amount;
		str_Amount = this.getSoftParameter(POS_1);

		// checking if parameter present.
		if (str_Amount == null) {

			// reporting the error.
			reportRequiredParameter("nextStatus", POS_1);
		}

		return str_Amount;
	}


	protected final void validateParameterTypes() {
		getNextStatus();
	}

}
