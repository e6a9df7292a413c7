/*
 * Stand-in for the host framework: the base of every algorithm component. It holds the
 * algorithm's soft parameters by position (0 = the first parameter), as the algorithm's row in
 * the algorithm table gives them, and inherits the host's helpers from ComponentSupport.
 */
package com.norritec.base.support.algorithm;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.ComponentSupport;

public abstract class AbstractAlgorithmComponent extends ComponentSupport {

	private final List<String> softParameters = new ArrayList<String>();
	private String algorithmCode;

	/** Gives the component its soft parameters, the first at position 0. */
	public void setSoftParameters(List<String> values) {
		softParameters.clear();
		if (values != null) {
			softParameters.addAll(values);
		}
	}

	/** Gives the component one soft parameter. */
	public void setSoftParameter(int position, String value) {
		while (softParameters.size() <= position) {
			softParameters.add(null);
		}
		softParameters.set(position, value);
	}

	/** The code of the algorithm (its row) this component was made for; null when made directly. */
	public String getAlgorithmCode() {
		return algorithmCode;
	}

	public void setAlgorithmCode(String algorithmCode) {
		this.algorithmCode = algorithmCode;
	}

	/**
	 * Checks the soft parameters: each algorithm's generated class calls every parameter getter
	 * (a required one without a value, or an entity that has no row, is an error).
	 */
	protected void validateParameterTypes() {
	}

	/** The value at the position, null when it has none (a blank value is none). */
	protected String getSoftParameter(int position) {
		if (position < 0 || position >= softParameters.size()) {
			return null;
		}
		String value = softParameters.get(position);
		return value == null || value.trim().isEmpty() ? null : value;
	}

	protected BigInteger getIntegerSoftParameter(int position) {
		String value = getSoftParameter(position);
		if (value == null) {
			return null;
		}
		try {
			return new BigInteger(value.trim());
		} catch (NumberFormatException e) {
			addError(frameworkMessage(PARAMETER_INVALID, BigInteger.valueOf(position), value));
			return null;
		}
	}

	protected BigDecimal getDecimalSoftParameter(int position) {
		String value = getSoftParameter(position);
		if (value == null) {
			return null;
		}
		try {
			return new BigDecimal(value.trim());
		} catch (NumberFormatException e) {
			addError(frameworkMessage(PARAMETER_INVALID, BigInteger.valueOf(position), value));
			return null;
		}
	}

	/** A date soft parameter, written YYYY-MM-DD. */
	protected Date getDateSoftParameter(int position) {
		String value = getSoftParameter(position);
		if (value == null) {
			return null;
		}
		try {
			return Date.fromString(value.trim());
		} catch (RuntimeException e) {
			addError(frameworkMessage(PARAMETER_INVALID, BigInteger.valueOf(position), value));
			return null;
		}
	}
}
