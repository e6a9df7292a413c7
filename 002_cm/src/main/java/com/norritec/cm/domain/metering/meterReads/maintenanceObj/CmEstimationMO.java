/*
 * Concrete maintenance class that inherits all structure and hook defaults from
 * CmEstimationMO_Gen.
 */
package com.norritec.cm.domain.metering.meterReads.maintenanceObj;

public class CmEstimationMO extends CmEstimationMO_Gen {
}
