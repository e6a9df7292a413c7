package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @generated
 */
public abstract class CmAdjumentsforCCFromWss_Gen extends AbstractAlgorithmComponent implements CmAdjumentsforCCFromWss {

		@Override
		protected final void validateParameterTypes() {
		}
}
