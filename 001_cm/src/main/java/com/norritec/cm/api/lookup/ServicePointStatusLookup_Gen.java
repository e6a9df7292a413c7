package com.norritec.cm.api.lookup;

/**
 * Adds the two extended-status predicates on top of the base generated class, which supplies
 * getLookup() and the inherited status checks. Each new predicate compares against this package's
 * shared constants.
 */
public class ServicePointStatusLookup_Gen extends com.norritec.ccb.api.lookup.ServicePointStatusLookup_Gen {

	/**
	 * Temp Disconnected
	 */
	public boolean isTempDisconnected() {
		return getLookup().equals(ServicePointStatusLookup.constants.TEMP_DISCONNECTED);
	}

	/**
	 * Reconnected
	 */
	public boolean isReconnected() {
		return getLookup().equals(ServicePointStatusLookup.constants.RECONNECTED);
	}

}
