/*
 * Base for the exit-status delete algorithm: getCharType reads required soft parameter 0, reported
 * as CharType when absent, and validateParameterTypes calls it so validation checks it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmDeleteCaseChar_Gen extends AbstractAlgorithmComponent implements CmDeleteCaseChar {
	
	public CmDeleteCaseChar_Gen() {
	}

	public final String getCharType() {
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("CharType", 0);
		}

		return result;
	}

	protected final void validateParameterTypes() {
		String testCharType = getCharType();

	}
}
