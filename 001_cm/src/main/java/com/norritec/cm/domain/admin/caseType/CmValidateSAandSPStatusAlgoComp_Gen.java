/*
 * Abstract base for the SA and SP status algorithm; validateParameterTypes is empty, so no soft
 * parameters are read or checked.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateSAandSPStatusAlgoComp_Gen extends
		AbstractAlgorithmComponent implements
		CmValidateSAandSPStatusAlgoComp {
	protected final void validateParameterTypes() {
	}
}
