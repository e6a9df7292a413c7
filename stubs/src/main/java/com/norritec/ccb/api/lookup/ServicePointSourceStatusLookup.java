/*
 * Stand-in for the host framework: the lookup of field SP_SRC_STATUS_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ServicePointSourceStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isConnected();

	public boolean isDisconnected();

	public static class Constants {
		public ServicePointSourceStatusLookup CONNECTED;
		public ServicePointSourceStatusLookup DISCONNECTED;

		public void initialize() {
			CONNECTED = LookupHelper.getLookupInstance(ServicePointSourceStatusLookup.class, "C");
			DISCONNECTED = LookupHelper.getLookupInstance(ServicePointSourceStatusLookup.class, "D");
		}
	}
}
