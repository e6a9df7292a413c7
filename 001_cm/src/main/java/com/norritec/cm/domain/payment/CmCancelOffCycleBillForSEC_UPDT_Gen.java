package com.norritec.cm.domain.payment;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This class was automatically generated. Any changes made to this file will be
 * lost the next time this file is re-generated. Your custom implementation
 * should be added to CmCancelOffCycleBillForSEC_UPDT
 */
public abstract class CmCancelOffCycleBillForSEC_UPDT_Gen extends AbstractAlgorithmComponent implements CmCancelOffCycleBillForSEC_UPDT {

	/**
	 * Called for each parameter defined for this component.
	 */
	protected final void validateParameterTypes() {
	}
	
}
