package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;

/**
 * This algorithm updates characteristics of Account Based on what customer chooses in ToDo.
 */
public abstract class CmUpdateSBMChar_Gen extends
		AbstractAlgorithmComponent implements CmUpdateSBMChar {

	/**
	 * This algorithm updates characteristics of Account Based on what customer chooses in ToDo.
	 */

	@Override
	protected final void validateParameterTypes() {
	}
	
	/**
	 * The original status is ignored. The subclass works only from the case given to setCase, and
	 * validateParameterTypes checks nothing because no soft parameters are read.
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		// Nothing to do.
		}
}
