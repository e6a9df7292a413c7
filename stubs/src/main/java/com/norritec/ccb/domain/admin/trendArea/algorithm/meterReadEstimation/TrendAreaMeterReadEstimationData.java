/*
 * Stand-in for the host framework: TrendAreaMeterReadEstimationData, a holder of values handed between the code and the
 * host (made by TrendAreaMeterReadEstimationData.Factory.newInstance() or new TrendAreaMeterReadEstimationData_Impl()).
 */
package com.norritec.ccb.domain.admin.trendArea.algorithm.meterReadEstimation;

public interface TrendAreaMeterReadEstimationData {



	public static class Factory {

		public static TrendAreaMeterReadEstimationData newInstance() {
			return new TrendAreaMeterReadEstimationData_Impl();
		}
	}
}
