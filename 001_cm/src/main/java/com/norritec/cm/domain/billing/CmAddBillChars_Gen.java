package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 *This Algorithm is used to Complete Bill and Add Bill Characteristics at Bill post processing
 * 
 *
 */

public abstract class CmAddBillChars_Gen extends
		AbstractAlgorithmComponent implements CmAddBillChars {
	/**
	 * Final, so implementations cannot add parameter checks of their own.
	 */
	protected final void validateParameterTypes(){
		// no parameters to validate
	}


}
