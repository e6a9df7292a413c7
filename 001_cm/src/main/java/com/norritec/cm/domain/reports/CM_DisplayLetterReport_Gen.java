package com.norritec.cm.domain.reports;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @BusinessComponent CM_DisplayLetterReport.
 */

abstract public class CM_DisplayLetterReport_Gen extends
		AbstractAlgorithmComponent implements CM_DisplayLetterReport {
	public CM_DisplayLetterReport_Gen() {
	}

	/**
	 * This method returns the value of the "Dvvnl Letter Code" parameter.
	 */
	public final String getDvvnlLetterCode() {
		// Positions 0 to 3 must follow the algorithm type's parameter order. An unset value is
		// passed to reportRequiredParameter, and the value read is still returned.
		String result = (String) getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("DvvnlLetterCode", 0);
		}
		return result;
	}

	/**
	 * This method returns the value of the "Mvvnl Letter Code" parameter.
	 */
	public final String getMvvnlLetterCode() {
		String result = (String) getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("MvvnlLetterCode", 1);
		}
		return result;
	}

	/**
	 * This method returns the value of the "Pvvnl Letter Code" parameter.
	 */
	public final String getPvvnlLetterCode() {
		String result = (String) getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("PvvnlLetterCode", 2);
		}
		return result;
	}

	/**
	 * This method returns the value of the "Puvnl Letter Code" parameter.
	 */
	public final String getPuvnlLetterCode() {
		String result = (String) getSoftParameter(3);

		if (result == null) {
			reportRequiredParameter("PuvnlLetterCode", 3);
		}
		return result;
	}

	/**
	 * Reads each parameter once, so every missing one is reported.
	 */
	protected final void validateParameterTypes() {
		getDvvnlLetterCode();
		getMvvnlLetterCode();
		getPvvnlLetterCode();
		getPuvnlLetterCode();
	}
}
