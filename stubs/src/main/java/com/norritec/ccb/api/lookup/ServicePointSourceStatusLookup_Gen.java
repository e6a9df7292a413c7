/*
 * Stand-in for the host framework: answers the checks of a value of ServicePointSourceStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ServicePointSourceStatusLookup_Gen extends AbstractComponentLookup<ServicePointSourceStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "SP_SRC_STATUS_FLG";
	}

	public boolean isConnected() {
		return getLookup().equals(ServicePointSourceStatusLookup.constants.CONNECTED);
	}

	public boolean isDisconnected() {
		return getLookup().equals(ServicePointSourceStatusLookup.constants.DISCONNECTED);
	}
}
