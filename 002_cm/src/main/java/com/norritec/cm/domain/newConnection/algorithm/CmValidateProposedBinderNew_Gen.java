/*
 * Base class tying the proposed-binder validation to the algorithm framework;
 * validateParameterTypes is an empty override.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateProposedBinderNew_Gen extends AbstractAlgorithmComponent implements CmValidateProposedBinderNew {
	
	public CmValidateProposedBinderNew_Gen() {

		super();
	}


	
	protected final void validateParameterTypes() {
		// this algorithm type has no parameters
	}

}
