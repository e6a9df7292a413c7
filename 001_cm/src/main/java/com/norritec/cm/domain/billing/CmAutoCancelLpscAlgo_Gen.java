package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Type declarations for algorithm type Auto Cancel Excessive Read
 */
public abstract class CmAutoCancelLpscAlgo_Gen extends AbstractAlgorithmComponent implements CmAutoCancelLpscAlgo {

	/**
	 * Returns the value for the parameter with name: more90DaysIntr.
	 */
	public final String getMore90DaysIntr() {
		// Each getter reads a fixed soft parameter index, so indexes and names must move together
		// if parameters are reordered.
		String result = (String)getSoftParameter(0);

		// Parameters 0 to 5 are required; a null is reported under the given name and index.
		if (result == null) {
			this.reportRequiredParameter("more90DaysIntr", 0);
    }
    return result;
  }

	/**
	 * Returns the value for the parameter with name: less91DaysIntr.
	 */
	public final String getLess91DaysIntr() {
		String result = (String)getSoftParameter(1);

		if (result == null) {
			this.reportRequiredParameter("less91DaysIntr", 1);
    }
    return result;
  }

	/**
	 * Returns the value for the parameter with name: lpscAdjustmentTypeCurrentYearCd.
	 */
	public final String getLpscAdjustmentTypeCurrentYearCd() {
		String result = (String)getSoftParameter(2);

		if (result == null) {
			this.reportRequiredParameter("lpscAdjustmentTypeCurrentYearCd", 2);
    }
    return result;
  }

	/**
	 * Returns the value for the parameter with name: lpscAdjustmentTypePreviousYearCd.
	 */
	public final String getLpscAdjustmentTypePreviousYearCd() {
		String result = (String)getSoftParameter(3);

		if (result == null) {
			this.reportRequiredParameter("lpscAdjustmentTypePreviousYearCd", 3);
    }
    return result;
  }

	/**
	 * Returns the value for the parameter with name: lpscServiceAgreementType.
	 */
	public final String getLpscServiceAgreementType() {
		String result = (String)getSoftParameter(4);

		if (result == null) {
			this.reportRequiredParameter("lpscServiceAgreementType", 4);
    }
    return result;
  }

	/**
	 * Returns the value for the parameter with name: lpcAdjsutmentType.
	 */
	public final String getLpcAdjsutmentType() {
		String result = (String)getSoftParameter(5);

		if (result == null) {
			this.reportRequiredParameter("lpcAdjsutmentType", 5);
    }
    return result;
  }

	/**
	 * Returns the value for the parameter with name: completeSw.
	 */
	public final String getCompleteSw() {
		// completeSw has no required check, so callers get null when it is unset.
		String result = (String)getSoftParameter(6);

		return result;
  }

	/**
	 * Every getter is called so that all six required parameters are reported at validation rather
	 * than at invoke.
	 */
	protected final void validateParameterTypes() {
		getMore90DaysIntr();
		getLess91DaysIntr();
		getLpscAdjustmentTypeCurrentYearCd();
		getLpscAdjustmentTypePreviousYearCd();
		getLpscServiceAgreementType();
		getLpcAdjsutmentType();
		getCompleteSw();
  }

}
