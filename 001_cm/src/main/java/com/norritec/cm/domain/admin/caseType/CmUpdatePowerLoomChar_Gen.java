/*
 * Reads three soft parameters by position: nplmGT60 at index 0, nplmLT60 at 1 and nplm at 2.
 * validateParameterTypes reads each one, so the configured order must match these positions.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

//Class to read algo values
public abstract class CmUpdatePowerLoomChar_Gen extends AbstractAlgorithmComponent implements CmUpdatePowerLoomChar {

	public final String getNplmGT60() {
		String result = getSoftParameter(0);
		return result;
	}

	public final String getNplmLT60() {
		String result = getSoftParameter(1);
		return result;
	}

	public final String getNplm() {
		String result = getSoftParameter(2);

		return result;
	}

	protected final void validateParameterTypes() {
		getNplmGT60();
		getNplmLT60();
		getNplm();
	}
}
