/*
 * Supplies three required soft parameters by position: 0 is the field activity type, 1 is the
 * target status, and 2 is the case characteristic type. Each getter calls reportRequiredParameter
 * when its value is null, and validateParameterTypes reads all three to trigger those checks.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACChangeFieldActivityStatus_Gen extends AbstractAlgorithmComponent implements CmCACChangeFieldActivityStatus{

	public final String getFieldActivityType(){
		String resultValue = getSoftParameter(0);
		if (resultValue == null)
			reportRequiredParameter("fieldActivityType",0);
		return resultValue;
	}
	public final String getFaStatus(){
		String resultValue = getSoftParameter(1);
		if (resultValue == null)
			reportRequiredParameter("faStatus",1);
		return resultValue;
	}
	public final String getFieldActivityCharType(){
		String resultValue = getSoftParameter(2);
		if (resultValue == null)
			reportRequiredParameter("fieldActivityCharType",2);
		return resultValue;
	}

	protected final void validateParameterTypes(){
		getFieldActivityType();
		getFaStatus();
		getFieldActivityCharType();
	}

}
