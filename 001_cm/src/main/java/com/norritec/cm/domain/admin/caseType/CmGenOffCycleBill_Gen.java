/*
 * Abstract algorithm base for CmGenOffCycleBill; its parameter-type validation performs no checks.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmGenOffCycleBill_Gen extends AbstractAlgorithmComponent implements CmGenOffCycleBill {

	@Override
	protected final void validateParameterTypes() {
		
	}

}
