package com.norritec.cm.domain.common;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Algorithm to insert an SA character value from a case
 */
public abstract class CmInsertCharInSA_Gen extends AbstractAlgorithmComponent implements CmInsertCharInSA {

	/**
	 * Soft parameter 0 holds the characteristic type code. When it is null, it is reported as the
	 * required parameter charTypeCd.
	 */
	public final String getCharTypeCd() {
		String result = getSoftParameter(0);
		if (result == null) {
			this.reportRequiredParameter("charTypeCd", 0);
		}
		return result;
	}

	protected final void validateParameterTypes() {
		getCharTypeCd();
	}

}
