package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * This class contains constant values for the CM_SER_STAT_FLG CHAR Field at
 * database level.
 */

public class ServiceStatusFlagLookup_Gen extends
	AbstractComponentLookup<ServiceStatusFlagLookup> {
	/**
	 * The field name is followed by trailing spaces, in the same padded style as the codes. Keep
	 * it as written.
	 */
	public String fieldName() {
		return "CM_SER_STAT_FLG               ";
	}

	public boolean isFailure() {
		return getLookup().equals(ServiceStatusFlagLookup.constants.FAILURE);
	}

	public boolean isSuccess() {
		return getLookup().equals(ServiceStatusFlagLookup.constants.SUCCESS);
	}
}
