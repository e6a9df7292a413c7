/*
 * Base class for the processing fee check. Its final validateParameterTypes is empty and validates
 * nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCheckProcessFeeIsPaid_Gen extends
		AbstractAlgorithmComponent implements CmCheckProcessFeeIsPaid {
	
	protected final void validateParameterTypes() {
	}
}
