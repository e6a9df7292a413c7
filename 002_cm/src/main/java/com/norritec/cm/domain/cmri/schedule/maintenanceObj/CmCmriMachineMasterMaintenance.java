package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

/**
 * Maintenance Object: CMCMRIMACHIN - Machine Master
 */
public class CmCmriMachineMasterMaintenance extends CmCmriMachineMasterMaintenance_Gen {
  // No additional behavior.
}
