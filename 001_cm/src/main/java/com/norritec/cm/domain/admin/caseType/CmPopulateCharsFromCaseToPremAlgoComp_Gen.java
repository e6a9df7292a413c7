package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Algorithm component to populate the information from Case char to premise char
 * 
 * This 'abstract gen-class' is used as a basis for the specific extension
 * 'plug-in class'. This component has no soft parameters.
 * 
 */
public abstract class CmPopulateCharsFromCaseToPremAlgoComp_Gen extends
		AbstractAlgorithmComponent implements CmPopulateCharsFromCaseToPremAlgoComp {

	/**
	 * There are no soft parameters, so there is nothing to validate.
	 */
	protected final void validateParameterTypes() {

	}
}
