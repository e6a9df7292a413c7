package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Takes no soft parameters, so there is nothing to validate here.
 */
public abstract class CmTempDiscValSevProcess_Gen  extends AbstractAlgorithmComponent implements CmTempDiscValSevProcess {

	
	/**
	 * Validate the types of the entity parmeters; used by the algorithm framework.
	 */
	protected final void validateParameterTypes() {
		
	}
}
