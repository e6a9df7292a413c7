/*
 * Stand-in for the host framework: answers the checks of a value of ServicePointMeterEventTypeLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ServicePointMeterEventTypeLookup_Gen extends AbstractComponentLookup<ServicePointMeterEventTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "SP_MTR_EVT_FLG";
	}

	public boolean isInstall() {
		return getLookup().equals(ServicePointMeterEventTypeLookup.constants.INSTALL);
	}
}
