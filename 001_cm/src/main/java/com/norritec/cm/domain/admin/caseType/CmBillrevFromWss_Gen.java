/*
 * Abstract algorithm base for CmBillrevFromWss; its parameter-type validation is empty and checks
 * nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmBillrevFromWss_Gen extends AbstractAlgorithmComponent
		implements
				CmBillrevFromWss {

	protected final void validateParameterTypes() {
	}
}
