/*
 * Stand-in for the host framework: answers the checks of a value of DeviceTestStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DeviceTestStatusLookup_Gen extends AbstractComponentLookup<DeviceTestStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "DV_TEST_STAT_FLG";
	}

	public boolean isError() {
		return getLookup().equals(DeviceTestStatusLookup.constants.ERROR);
	}

	public boolean isInProgress() {
		return getLookup().equals(DeviceTestStatusLookup.constants.IN_PROGRESS);
	}
}
