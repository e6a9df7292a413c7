package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

/**
 * For programmers: place business logic in this class (overriding as necessary).
 */
public class CmCmriSchedule_Impl extends CmCmriSchedule_Gen {

}
