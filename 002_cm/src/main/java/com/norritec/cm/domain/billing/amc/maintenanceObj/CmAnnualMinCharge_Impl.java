package com.norritec.cm.domain.billing.amc.maintenanceObj;

/**
 * Adds nothing, so every inherited method still throws unless it is overridden.
 */
public class CmAnnualMinCharge_Impl extends CmAnnualMinCharge_Gen {
	// No additional functionality
}
