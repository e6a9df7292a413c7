/*
 * Abstract base for the stop algorithm; parameter validation is final and does nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmStopPaSaAlgoComp_Gen extends AbstractAlgorithmComponent implements CmStopPaSaAlgoComp {


	protected final void validateParameterTypes()
	{}
}
