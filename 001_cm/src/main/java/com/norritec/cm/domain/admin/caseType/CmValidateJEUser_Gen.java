package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Declares no soft parameters, so parameter validation has nothing to check.
 */
@SuppressWarnings("unused")
public abstract class CmValidateJEUser_Gen extends AbstractAlgorithmComponent  implements CmValidateJEUser {
	
	protected final void validateParameterTypes() {		
	}
	
	
}
