/*
 * Concrete estimation-detail class that takes every member from CmEstimationDetail_Gen.
 */
package com.norritec.cm.domain.metering.meterReads.maintenanceObj;

public class CmEstimationDetail_Impl extends
		CmEstimationDetail_Gen {
}
