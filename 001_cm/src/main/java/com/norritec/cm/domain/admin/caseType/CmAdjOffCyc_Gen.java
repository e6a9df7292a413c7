package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @generated
 */
public abstract class CmAdjOffCyc_Gen extends AbstractAlgorithmComponent implements CmAdjOffCyc {

		@Override
		protected final void validateParameterTypes() {
		}
}
