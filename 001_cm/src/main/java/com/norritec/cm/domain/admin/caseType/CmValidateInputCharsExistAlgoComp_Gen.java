package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @AlgorithmComponent(componentDescription="Check if the char value entered in maintenance screen matches set of values"
 * )
 */
@SuppressWarnings("unused")
public abstract class CmValidateInputCharsExistAlgoComp_Gen extends AbstractAlgorithmComponent
		 implements CmValidateInputCharsExistAlgoComp {

	/**
	 * Comma-separated list of char types to check whether a value exists
	 */
	public final String getListOfChars() {
		// Parameter 0 is required. validateParameterTypes reads it so that a missing list is
		// reported.
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("listOfChars", 0);
		}

		return result;
	}



	protected final void validateParameterTypes() {
		getListOfChars();
	}
	

}
