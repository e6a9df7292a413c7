/*
 * Abstract base linking the final-bill algorithm to the algorithm framework; no parameters are
 * validated.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmFinalBillGeration_Gen extends AbstractAlgorithmComponent implements CmFinalBillGeration{	
	
	protected final void validateParameterTypes() {
	}



}
