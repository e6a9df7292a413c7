/*
 * Algorithm base whose parameter validation is empty, so no soft parameter is checked before the
 * algorithm runs.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCharPopulationOpenAccessOnAcctandSPAlgoComp_Gen extends AbstractAlgorithmComponent implements
		CmCharPopulationOpenAccessOnAcctandSPAlgoComp {

	protected final void validateParameterTypes() {

	}
}
