package com.norritec.cm.domain.metering.meterReplacement.maintenanceObj;

/**
 * Class to control maintenance object level behaviour.  Additional initialization
 * code can be put in this class.
 */
public class CmMtrRplMaintenance extends CmMtrRplMaintenance_Gen {
}
