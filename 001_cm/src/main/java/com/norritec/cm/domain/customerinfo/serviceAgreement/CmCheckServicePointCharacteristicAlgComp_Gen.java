/*
 * Abstract base that reads the two string soft parameters of the characteristic check: a type code
 * at position 0 and the value to match at position 1.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCheckServicePointCharacteristicAlgComp_Gen
		extends
			AbstractAlgorithmComponent
		implements
			CmCheckServicePointCharacteristicAlgComp {

	public final String getSpCharTypeCode() {
		String parm = getSoftParameter(0);
		if (parm == null) {
			reportRequiredParameter("spCharTypeCode", 0);
		}
		return parm;
	}

	public final String getSpCharTypeValue() {
		String parm = getSoftParameter(1);
		if (parm == null) {
			reportRequiredParameter("spCharTypeValue", 1);
		}
		return parm;
	}

	/**
	 * Calls both getters so that each null parameter is reported under its name and position.
	 */
	protected final void validateParameterTypes() {
		getSpCharTypeCode();
		getSpCharTypeValue();
	}
}
