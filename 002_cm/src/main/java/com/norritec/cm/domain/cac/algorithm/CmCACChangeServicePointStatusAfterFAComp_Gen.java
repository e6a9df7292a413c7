/*
 * Exposes the one required soft parameter, at position 0, naming the service point status to
 * apply. The getter reports a null value through reportRequiredParameter, and
 * validateParameterTypes triggers that check.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACChangeServicePointStatusAfterFAComp_Gen extends AbstractAlgorithmComponent implements CmCACChangeServicePointStatusAfterFAComp{

	public final String getChangeServicePointStatusTo(){
		String resultValue = getSoftParameter(0);
		if (resultValue == null)
			reportRequiredParameter("changeServicePointStatusTo",0);
		return resultValue;
	}

	protected final void validateParameterTypes(){
		getChangeServicePointStatusTo();
	}

}
