package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Slot 0 holds the end date and slot 1 the start date, both dd-MM-yyyy. Slot 2 holds the
 * comma-separated supply types.
 */
public abstract class CmOtsEnterStatusValidation_Gen extends AbstractAlgorithmComponent implements CmOtsEnterStatusValidation {

	/**
	 * Registration end date (dd-MM-yyyy)
	 */
	public final String getRegistrationEndDate() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("RegistrationEndDate", 0);
		}

		return result;
	}

	/**
	 * Registration start date (dd-MM-yyyy)
	 */
	public final String getRegistrationStartDate() {
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("RegistrationStartDate", 1);
		}

		return result;
	}

	/**
	 * Comma separated list of supply types
	 */
	public final String getSupplyTypeList() {
		String result = getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("SupplyTypeList", 2);
		}

		return result;
	}

	/**
	 * Validate any parameters that have been assigned values.
	 */
	protected final void validateParameterTypes() {
		// This will validate and throw errors in the soft parameter tests.
		getRegistrationEndDate();
		getRegistrationStartDate();
        getSupplyTypeList();

	}


}
