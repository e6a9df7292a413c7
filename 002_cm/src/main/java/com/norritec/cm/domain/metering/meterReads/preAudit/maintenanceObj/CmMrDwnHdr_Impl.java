/*
 * Empty layer between the generated stubs and the persistent subclass.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

public class CmMrDwnHdr_Impl extends CmMrDwnHdr_Gen {
}
