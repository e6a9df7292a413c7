/*
 * Exposes one soft parameter, at position 0, as a raw string.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * The Class CmRegisterCorrection_Gen.
 */
public abstract class CmRegisterCorrection_Gen extends AbstractAlgorithmComponent implements
		CmRegisterCorrection {

  /**
   * There is no required-parameter check, so an unset parameter comes back as null.
   */
  public final String getRegValue() {
		int position = 0;
		String paramValue = (String) getSoftParameter(position);
		String result = paramValue;
		return result;
	}

	protected final void validateParameterTypes() {
		getRegValue();
	}
}
