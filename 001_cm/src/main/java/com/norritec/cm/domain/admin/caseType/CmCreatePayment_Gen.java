/*
 * Abstract base that ties CmCreatePayment to AbstractAlgorithmComponent; its final parameter-type
 * check does nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCreatePayment_Gen extends AbstractAlgorithmComponent implements CmCreatePayment {

	protected final void validateParameterTypes() {
		//default validation method
	}

}
