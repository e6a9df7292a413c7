/*
 * Concrete maintenance class that takes all its behavior and hooks from
 * CmBindetDetailMaintenance_Gen.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

@SuppressWarnings("unchecked")
public class CmBindetDetailMaintenance extends CmBindetDetailMaintenance_Gen {

}
