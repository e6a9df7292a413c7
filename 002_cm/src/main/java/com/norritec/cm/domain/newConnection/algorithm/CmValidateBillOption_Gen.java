package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameters 0 to 4 are all required; each getter reads the parameter at its position.
 */
public abstract class CmValidateBillOption_Gen extends AbstractAlgorithmComponent implements CmValidateBillOption {

	/**
	 * this method fetches the value of charTypeCD.
	 */
	public final String getCharTypeCD() {
		String result = this.getSoftParameter(0);
		// A missing value is reported as a required parameter error, and null is still returned.
		if (result == null) {
			this.reportRequiredParameter("charTypeCD", 0);
		}
		return result;
	}

	/**
	 * this method fetches the value of customer class.
	 */
	public final String getCustomerClass() {
		String result = this.getSoftParameter(1);
		if (result == null) {
			this.reportRequiredParameter("customerClass", 1);
		}
		return result;
	}

	/**
	 * this method fetches the values of load.
	 */
	public final String getLoad() {
		String result = this.getSoftParameter(2);
		if (result == null) {
			this.reportRequiredParameter("load", 2);
		}
		return result;
	}

	/**
	 * this method fetches the values of Type Of Location.
	 */
	public final String getTypeOfLocation() {
		String result = this.getSoftParameter(3);
		if (result == null) {
			this.reportRequiredParameter("typeOfLocation", 3);
		}
		return result;
	}

	/**
	 * this method fetches the value of MasterSA Status.
	 */
	public final String getMasterSaStatus() {
		String result = this.getSoftParameter(4);
		if (result == null) {
			this.reportRequiredParameter("masterSaStatus", 4);
		}
		return result;
	}

    /**
     * Checks for invalid parameter types
     */
    protected final void validateParameterTypes() {
        // Calling every getter reports each missing parameter in position order.
        this.getCharTypeCD();
        this.getCustomerClass();
        this.getLoad();
        this.getTypeOfLocation();
        this.getMasterSaStatus();
    }
}
