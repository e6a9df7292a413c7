/*
 * Concrete entity class; it adds nothing to CmMrUpDtl_Gen.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

public class CmMrUpDtl_Impl extends CmMrUpDtl_Gen {

}
