package com.norritec.cm.domain.admin.caseType;

/**
 * Enter status algorithm validating an OTS case registration.
 */
public abstract class CmValidateOTSCaseReg_Gen extends
		com.norritec.base.support.algorithm.AbstractAlgorithmComponent
		implements CmValidateOTSCaseReg {

	/**
	 * Adjustment Start Date
	 */
	public final String getAdjStartDate() {

		// All four date parameters are required. Each getter reports a missing value, then returns
		// the raw string unparsed, so the date format is whatever the configuration holds.
		String result = getSoftParameter(getSoftReflection_adjStartDate());
		if (result == null) {
			reportRequiredParameter("adjStartDate",
					getSoftReflection_adjStartDate());
		}
		return result;
	}

	/**
	 * Adjustment End Date
	 */
	public final String getAdjEndDate() {

		String result = getSoftParameter(getSoftReflection_adjEndDate());
		if (result == null) {
			reportRequiredParameter("adjEndDate",
					getSoftReflection_adjEndDate());
		}
		return result;
	}

	/**
	 * BR Start Date
	 */
	public final String getBrStartDate() {

		String result = getSoftParameter(getSoftReflection_BrStartDate());
		if (result == null) {
			reportRequiredParameter("BrStartDate",
					getSoftReflection_BrStartDate());
		}
		return result;
	}

	/**
	 * BR End Date
	 */
	public final String getBrEndDate() {

		String result = getSoftParameter(getSoftReflection_brEndDate());
		if (result == null) {
			reportRequiredParameter("brEndDate",
					getSoftReflection_brEndDate());
		}
		return result;
	}

	/**
	 * Validate the soft parameter types.
	 */
	protected final void validateParameterTypes() {
		// Calling every getter means each missing date is reported when parameters are validated,
		// not only when a getter is first used.
		getAdjStartDate();
		getAdjEndDate();
		getBrStartDate();
		getBrEndDate();
	}

	/**
	 * Returns the reflection information for {@link getAdjStartDate()}.
	 */
	private static final int getSoftReflection_adjStartDate() {
		// Indices 0 to 3 follow the declared order: adjStartDate, adjEndDate, BrStartDate,
		// brEndDate. Reordering the parameters means renumbering these.
		return 0;
	}

	/**
	 * Returns the reflection information for {@link getAdjEndDate()}.
	 */
	private static final int getSoftReflection_adjEndDate() {
		return 1;
	}

	/**
	 * Returns the reflection information for {@link getBrStartDate()}.
	 */
	private static final int getSoftReflection_BrStartDate() {
		return 2;
	}

	/**
	 * Returns the reflection information for {@link getBrEndDate()}.
	 */
	private static final int getSoftReflection_brEndDate() {
		return 3;
	}
}
