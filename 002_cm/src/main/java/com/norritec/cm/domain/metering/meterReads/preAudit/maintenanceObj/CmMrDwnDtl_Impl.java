/*
 * Concrete subclass whose only addition is a public no-argument constructor.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

public class CmMrDwnDtl_Impl extends CmMrDwnDtl_Gen {

	public CmMrDwnDtl_Impl() {
	}
}
