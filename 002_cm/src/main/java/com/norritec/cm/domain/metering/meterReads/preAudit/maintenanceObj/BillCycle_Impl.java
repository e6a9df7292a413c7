/*
 * Adds nothing to BillCycle_Gen; BillCycle_Per extends this class.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

public class BillCycle_Impl extends BillCycle_Gen {

}
