/*
 * Stand-in for the host framework: SADistributionOverrideData, a holder of values handed between the code and the
 * host (made by SADistributionOverrideData.Factory.newInstance() or new SADistributionOverrideData_Impl()).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement;

public interface SADistributionOverrideData {



	public static class Factory {

		public static SADistributionOverrideData newInstance() {
			return new SADistributionOverrideData_Impl();
		}
	}
}
