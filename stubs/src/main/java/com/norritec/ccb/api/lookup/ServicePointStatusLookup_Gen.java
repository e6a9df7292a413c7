/*
 * Stand-in for the host framework: answers the checks of a value of ServicePointStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ServicePointStatusLookup_Gen extends AbstractComponentLookup<ServicePointStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "SP_STATUS_FLG";
	}

	public boolean isInService() {
		return getLookup().equals(ServicePointStatusLookup.constants.IN_SERVICE);
	}

	public boolean isAbolished() {
		return getLookup().equals(ServicePointStatusLookup.constants.ABOLISHED);
	}
}
