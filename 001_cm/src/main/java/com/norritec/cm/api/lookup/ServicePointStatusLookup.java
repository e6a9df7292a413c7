/*
 * Extends the base service point status lookup with two more statuses. Its own Constants holder
 * shadows the base one, so ServicePointStatusLookup.constants here refers to this holder. That
 * holder mixes new instances with ones copied from the base holder, and the two new statuses get
 * predicates in ServicePointStatusLookup_Gen.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

public interface ServicePointStatusLookup extends com.norritec.ccb.api.lookup.ServicePointStatusLookup {

	public class Constants {
		public ServicePointStatusLookup TEMP_DISCONNECTED;
		public ServicePointStatusLookup RECONNECTED;
		public ServicePointStatusLookup IN_SERVICE;
		public ServicePointStatusLookup ABOLISHED;

		public void initialize() {
			// The two new statuses are resolved through LookupHelper against this subinterface,
			// not the base one.
			TEMP_DISCONNECTED = LookupHelper.getLookupInstance(ServicePointStatusLookup.class, "T   ");
			RECONNECTED = LookupHelper.getLookupInstance(ServicePointStatusLookup.class, "C   ");
			// The value is copied once, at this moment. If the base constants are not yet
			// initialized, this field stays null, so the base initialize() must run first. The
			// cast succeeds only if the base instance also implements this subinterface.
			IN_SERVICE = (ServicePointStatusLookup) com.norritec.ccb.api.lookup.ServicePointStatusLookup.constants.IN_SERVICE;
			ABOLISHED = (ServicePointStatusLookup) com.norritec.ccb.api.lookup.ServicePointStatusLookup.constants.ABOLISHED;
		}
	}

	public final static  Constants constants = new Constants();

	public boolean isTempDisconnected();

	public boolean isReconnected();

}
