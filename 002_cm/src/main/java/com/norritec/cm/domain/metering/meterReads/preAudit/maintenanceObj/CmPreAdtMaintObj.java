/*
 * Empty subclass that takes all of its behaviour from CmPreAdtMaintObj_Gen.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

public class CmPreAdtMaintObj extends CmPreAdtMaintObj_Gen {

}
