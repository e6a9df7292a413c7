package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSbmCharUpdt_Gen extends AbstractAlgorithmComponent implements CmSbmCharUpdt {
	/**
	 * Data element derived from Parameters. This is the internal id value for the Characteristic type.
	 */
	public final String getSbmCustomer() {
		// Parameter 0 names the case characteristic type and is required; a missing value is
		// reported.
		String result = getSoftParameter(0);

		if (result == null)
			reportRequiredParameter("SbmCustomer", 0);

		return result;
	}

	protected final void validateParameterTypes() {
		getSbmCustomer();
	}
}
