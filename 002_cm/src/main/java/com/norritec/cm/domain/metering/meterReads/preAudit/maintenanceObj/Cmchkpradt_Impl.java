/*
 * Concrete Cmchkpradt_Gen subclass that adds nothing, so each inherited accessor still throws.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

public class Cmchkpradt_Impl extends Cmchkpradt_Gen {

}
