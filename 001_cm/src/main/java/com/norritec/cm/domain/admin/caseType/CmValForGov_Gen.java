package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * <B>Javadoc Source:</B><BR>
 * This class is a generated base that is inherited by the custom class where the developer can implement the logic behind this Algorithm.
 */
public abstract class CmValForGov_Gen extends  AbstractAlgorithmComponent implements CmValForGov {

	/**
	* <p>String uniquely identifying an algorithm parameter in metadata</p>
	* <p>valPurposeOfSupply</p>
	*/
	public final String getValPurposeOfSupply() {
		// Soft parameter 0 holds the comma-separated list of accepted purpose of supply values. A
		// null value is reported as a missing required parameter.
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("valPurposeOfSupply",0);
		}
		return result;
	}

	/**
	* <p>String uniquely identifying an algorithm parameter in metadata</p>
	* <p>valSupplyTypeCode</p>
	*/
	public final String getValSupplyTypeCode() {
		// Soft parameter 1 holds the comma-separated list of accepted supply type codes.
		String result = getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("valSupplyTypeCode",1);
		}
		return result;
	}

	/**
	 * <p>Field reference constructor.</p>
	 */
	public CmValForGov_Gen() {
		super();
	}


	/**
	 * Validate types of algorithm parameters
	 */
	@Override
	protected final void validateParameterTypes() {
		// Calling both getters here means a missing parameter is reported during parameter
		// validation, before invoke runs.
		getValPurposeOfSupply();

		getValSupplyTypeCode();

	}

}
