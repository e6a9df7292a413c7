/*
 * Stand-in for the host framework: the plain holder behind TrendAreaMeterReadEstimationData.
 */
package com.norritec.ccb.domain.admin.trendArea.algorithm.meterReadEstimation;

public class TrendAreaMeterReadEstimationData_Impl implements TrendAreaMeterReadEstimationData {




}
