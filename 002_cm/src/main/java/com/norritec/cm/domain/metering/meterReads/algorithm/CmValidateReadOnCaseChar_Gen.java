/*
 * Reads this algorithm's three soft parameters by position. Index 0 is optional. Indexes 1 and 2
 * are reported as required when they come back null, and their value is returned either way.
 * validateParameterTypes reads all three, so a missing required value is reported when the
 * parameters are checked, not only when invoke first asks for it.
 */
package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateReadOnCaseChar_Gen extends AbstractAlgorithmComponent
		implements CmValidateReadOnCaseChar {
	/**
	* Algorithm parameter "case_status". This parameter is NOT required.
	*/
	public final String getCase_status() {
		String result = this.getSoftParameter(0);
		return result;
	}

	/**
	* Algorithm parameter "char_type_cd".
	*/
	public final String getChar_type_cd() {
		String result = this.getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("Char_type_cd", 1);
		}
		return result;
	}

	/**
	* Algorithm parameter "case_type_cd".
	*/
	public final String getCase_type_cd() {
		String result = this.getSoftParameter(2);
		if (result == null) {
			reportRequiredParameter("Case_type_cd", 2);
		}
		return result;
	}

	@Override
	protected final void validateParameterTypes() {
		getCase_status();
		getChar_type_cd();
		getCase_type_cd();
	}
}
