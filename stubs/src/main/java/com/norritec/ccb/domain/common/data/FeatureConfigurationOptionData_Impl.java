/*
 * Stand-in for the host framework: the plain holder behind FeatureConfigurationOptionData.
 */
package com.norritec.ccb.domain.common.data;

import java.math.BigInteger;

public class FeatureConfigurationOptionData_Impl implements FeatureConfigurationOptionData {

	private String optionType;
	private String optionValue;
	private BigInteger sequenceNumber;

	public String getOptionType() {
		return optionType;
	}

	public void setOptionType(String value) {
		this.optionType = value;
	}

	public String getOptionValue() {
		return optionValue;
	}

	public void setOptionValue(String value) {
		this.optionValue = value;
	}

	public BigInteger getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(BigInteger value) {
		this.sequenceNumber = value;
	}
}
