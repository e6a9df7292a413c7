/*
 * Defines no soft parameters, so validateParameterTypes has nothing to check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmDataPopulationIntoSMReconnectionTableAlgoComp_Gen extends AbstractAlgorithmComponent
		implements CmDataPopulationIntoSMReconnectionTableAlgoComp {

	protected final void validateParameterTypes() {
	}
}
