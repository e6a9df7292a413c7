/*
 * Stand-in for the host framework: FeatureConfigurationOptionData, a holder of values handed between the code and the
 * host (made by FeatureConfigurationOptionData.Factory.newInstance() or new FeatureConfigurationOptionData_Impl()).
 */
package com.norritec.ccb.domain.common.data;

import java.math.BigInteger;

public interface FeatureConfigurationOptionData {

	public String getOptionType();

	public void setOptionType(String value);

	public String getOptionValue();

	public void setOptionValue(String value);

	public BigInteger getSequenceNumber();

	public void setSequenceNumber(BigInteger value);

	public static class Factory {

		public static FeatureConfigurationOptionData newInstance() {
			return new FeatureConfigurationOptionData_Impl();
		}
	}
}
