package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

/**
 * User implementation class of {@link CmCmriMtrReaderMaster}.
 *
 * Extend this implementation to provide business logic specific to CmCmriMtrReaderMaster and override
 * the required methods.
 */
public class CmCmriMtrReaderMaster_Impl extends CmCmriMtrReaderMaster_Gen {

	/**
	 * Default constructor
	 */
	public CmCmriMtrReaderMaster_Impl() {
	}

}
