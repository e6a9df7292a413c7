/*
 * Concrete maintenance class that inherits all root-entity hooks unchanged.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

public class CmCmriMtrReaderMasterMaintenance extends CmCmriMtrReaderMasterMaintenance_Gen {
}
