/*
 * Concrete page maintenance class; all behavior comes from CmMRUploadMaintainenceObject_Gen.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

public class CmMRUploadMaintainenceObject extends CmMRUploadMaintainenceObject_Gen {

}
