/*
 * Abstract algorithm base for CmPartpayRegAmt, whose validateParameterTypes checks nothing, so no
 * parameter types are validated.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPartpayRegAmt_Gen extends AbstractAlgorithmComponent implements
		CmPartpayRegAmt {
	protected final void validateParameterTypes() {
	}
}
