package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

/**
 * User implementation class of {@link CmCmriScheduleMaintenance}.
 *
 * Extend this implementation to provide business logic specific to CmCmriScheduleMaintenance and override
 * the required methods.
 */
public class CmCmriScheduleMaintenance extends CmCmriScheduleMaintenance_Gen {

	/**
	 * Default constructor
	 */
	public CmCmriScheduleMaintenance() {
	}

}
