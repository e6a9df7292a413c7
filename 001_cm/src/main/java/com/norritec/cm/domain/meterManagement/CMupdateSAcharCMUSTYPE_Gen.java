/*
 * Reads the algorithm's two required string soft parameters, at positions 0 and 1. Each getter
 * reports a required-parameter problem under its name when its value is null, and
 * validateParameterTypes reads both.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMupdateSAcharCMUSTYPE_Gen extends AbstractAlgorithmComponent implements CMupdateSAcharCMUSTYPE
{

	public final String getStTypeCd()
	{
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("stTypeCd",0);
		}

		return (result);
	}

	public final String getMeterTypecd()
	{
		String result = getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("meterTypecd",1);
		}

		return (result);
	}

	protected final void validateParameterTypes()
	{
		getStTypeCd();
		getMeterTypecd();
	}
}
