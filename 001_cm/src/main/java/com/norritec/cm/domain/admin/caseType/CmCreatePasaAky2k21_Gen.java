/*
 * Declares no soft parameters, so validateParameterTypes has nothing to check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCreatePasaAky2k21_Gen extends AbstractAlgorithmComponent implements CmCreatePasaAky2k21 {

	
	protected final void validateParameterTypes() {
	}
}
