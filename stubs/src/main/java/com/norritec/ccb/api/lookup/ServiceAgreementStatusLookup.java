/*
 * Stand-in for the host framework: the lookup of field SA_STATUS_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ServiceAgreementStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isIncomplete();

	public boolean isPendingStart();

	public boolean isActive();

	public boolean isPendingStop();

	public boolean isStopped();

	public boolean isReactivated();

	public boolean isClosed();

	public boolean isCanceled();

	public static class Constants {
		public ServiceAgreementStatusLookup INCOMPLETE;
		public ServiceAgreementStatusLookup PENDING_START;
		public ServiceAgreementStatusLookup ACTIVE;
		public ServiceAgreementStatusLookup PENDING_STOP;
		public ServiceAgreementStatusLookup STOPPED;
		public ServiceAgreementStatusLookup REACTIVATED;
		public ServiceAgreementStatusLookup CLOSED;
		public ServiceAgreementStatusLookup CANCELED;

		public void initialize() {
			INCOMPLETE = LookupHelper.getLookupInstance(ServiceAgreementStatusLookup.class, "05");
			PENDING_START = LookupHelper.getLookupInstance(ServiceAgreementStatusLookup.class, "10");
			ACTIVE = LookupHelper.getLookupInstance(ServiceAgreementStatusLookup.class, "20");
			PENDING_STOP = LookupHelper.getLookupInstance(ServiceAgreementStatusLookup.class, "30");
			STOPPED = LookupHelper.getLookupInstance(ServiceAgreementStatusLookup.class, "40");
			REACTIVATED = LookupHelper.getLookupInstance(ServiceAgreementStatusLookup.class, "50");
			CLOSED = LookupHelper.getLookupInstance(ServiceAgreementStatusLookup.class, "60");
			CANCELED = LookupHelper.getLookupInstance(ServiceAgreementStatusLookup.class, "70");
		}
	}
}
