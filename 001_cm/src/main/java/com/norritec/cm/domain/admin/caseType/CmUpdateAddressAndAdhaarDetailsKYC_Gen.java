/*
 * Abstract base linking the algorithm framework to the KYC interface; it has no soft parameters,
 * so validation is empty.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdateAddressAndAdhaarDetailsKYC_Gen extends AbstractAlgorithmComponent implements CmUpdateAddressAndAdhaarDetailsKYC {
	 
	protected final void validateParameterTypes() {}
}
