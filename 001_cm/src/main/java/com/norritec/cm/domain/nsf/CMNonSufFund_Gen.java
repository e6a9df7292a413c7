/*
 * Reads the algorithm's eight positional soft parameters, at positions 0 to 7. These supply
 * characteristic type codes, SA status and service type filters, customer contact class and type,
 * and a bill message type. Each getter reports a missing value as a required parameter, giving
 * both its name and position. validateParameterTypes runs all eight checks in position order.
 */
package com.norritec.cm.domain.nsf;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

@SuppressWarnings({"unused", "serial"})
public abstract class CMNonSufFund_Gen extends
		AbstractAlgorithmComponent implements CMNonSufFund {

	// Position 0 is matched against account characteristic type codes to find the last-dishonor
	// flag.
	public final String getLastDishonor() {
		String s = getSoftParameter(0);
		if (s == null) {
			reportRequiredParameter("lastDishonor", 0);
		}
		return s;
	}

	// Position 1 names the account characteristic type that holds the dishonor count.
	public final String getDishonorCount() {
		String s = getSoftParameter(1);
		if (s == null) {
			reportRequiredParameter("dishonorCount", 1);
		}
		return s;
	}

	// Position 2 is compared with the payment tender characteristic type codes to find the adhoc
	// charge value.
	public final String getNsfAmount() {
		String s = getSoftParameter(2);
		if (s == null) {
			reportRequiredParameter("nsfAmount", 2);
		}
		return s;
	}

	// Position 3 is placed as-is inside an SQL IN list, so it holds one or more quoted,
	// comma-separated status values.
	public final String getUtilitySAStatusFlag() {
		String s = getSoftParameter(3);
		if (s == null) {
			reportRequiredParameter("UtilitySAStatusFlag", 3);
		}
		return s;
	}

	public final String getUtilityServiceType() {
		String s = getSoftParameter(4);
		if (s == null) {
			reportRequiredParameter("UtilityServiceType", 4);
		}
		return s;
	}

	public final String getCcClass() {
		String s = getSoftParameter(5);
		if (s == null) {
			reportRequiredParameter("ccClass", 5);
		}
		return s;
	}

	public final String getCcType() {
		String s = getSoftParameter(6);
		if (s == null) {
			reportRequiredParameter("ccType", 6);
		}
		return s;
	}

	public final String getBillMsgType() {
		String s = getSoftParameter(7);
		if (s == null) {
			reportRequiredParameter("billMsgType", 7);
		}
		return s;
	}

	// Calling every getter makes each parameter that is absent get reported when the parameter
	// types are validated.
	protected final void validateParameterTypes() {
		getLastDishonor();
		getDishonorCount();
		getNsfAmount();
		getUtilitySAStatusFlag();
		getUtilityServiceType();
		getCcClass();
		getCcType();
		getBillMsgType();
	}

}
