package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/** 
 * This Algorithm is used to complete the bill and post process the bill updating a char
 * Bill complete is implemented using inheritance
 *
 */

public abstract class CmAdvPayPostBillCom_Gen extends
		AbstractAlgorithmComponent implements CmAdvPayPostBillCom {
	/**
	 * Final and empty, so this algorithm takes no parameters and subclasses cannot add checks.
	 */
	protected final void validateParameterTypes(){

	}


}
