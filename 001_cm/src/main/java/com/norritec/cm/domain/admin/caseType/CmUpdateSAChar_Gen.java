/*
 * Generated base linking the algorithm component to CmUpdateSAChar; it declares no parameter types
 * to validate.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdateSAChar_Gen extends AbstractAlgorithmComponent implements CmUpdateSAChar {

	public CmUpdateSAChar_Gen() {
		super();
	}

	@Override
	protected final void validateParameterTypes() {
	}
}
