/*
 * Concrete header entity class that adds nothing to CmMrUpHdr_Gen.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

public class CmMrUpHdr_Impl extends CmMrUpHdr_Gen {
}
