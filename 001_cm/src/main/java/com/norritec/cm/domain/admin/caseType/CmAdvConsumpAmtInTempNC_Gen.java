/*
 * Abstract algorithm-component base for CmAdvConsumpAmtInTempNC, whose parameter-type validation
 * does nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAdvConsumpAmtInTempNC_Gen extends AbstractAlgorithmComponent implements CmAdvConsumpAmtInTempNC {

	@Override
	protected final void validateParameterTypes() {

	}
}
