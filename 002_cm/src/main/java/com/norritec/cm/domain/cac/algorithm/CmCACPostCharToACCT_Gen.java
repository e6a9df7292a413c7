package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameters of the case enter status algorithm that posts case characteristics to the account.
 * 
 */
@SuppressWarnings("all")
public abstract class CmCACPostCharToACCT_Gen extends
		AbstractAlgorithmComponent implements CmCACPostCharToACCT {

	/**
	 * @return String
	 */
	public final String getPREAUDIT()
	{
		// PREAUDIT is required at position 0. A missing value is reported, and
		// validateParameterTypes triggers this check.
		String result =  getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("PREAUDIT", 0);
		}
		return result;
	}

	final protected void validateParameterTypes() {
		// Validate parameter: PREAUDIT
		getPREAUDIT();
	}

}
