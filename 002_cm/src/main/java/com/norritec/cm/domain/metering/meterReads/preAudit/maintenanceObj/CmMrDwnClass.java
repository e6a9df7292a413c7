/*
 * Declares no members, so it inherits all behaviour from CmMrDwnClass_Gen.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

public class CmMrDwnClass extends CmMrDwnClass_Gen {
}
