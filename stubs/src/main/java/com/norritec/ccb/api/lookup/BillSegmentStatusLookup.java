/*
 * Stand-in for the host framework: the lookup of field BSEG_STAT_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BillSegmentStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isIncomplete();

	public boolean isError();

	public boolean isFreezable();

	public boolean isOk();

	public boolean isFrozen();

	public boolean isCanceled();

	public boolean isPendingCancel();

	/** Orders values by their codes. */
	public int compareTo(BillSegmentStatusLookup other);

	public static class Constants {
		public BillSegmentStatusLookup INCOMPLETE;
		public BillSegmentStatusLookup ERROR;
		public BillSegmentStatusLookup FREEZABLE;
		public BillSegmentStatusLookup OK;
		public BillSegmentStatusLookup FROZEN;
		public BillSegmentStatusLookup CANCELED;
		public BillSegmentStatusLookup PENDING_CANCEL;

		public void initialize() {
			INCOMPLETE = LookupHelper.getLookupInstance(BillSegmentStatusLookup.class, "10");
			ERROR = LookupHelper.getLookupInstance(BillSegmentStatusLookup.class, "20");
			FREEZABLE = LookupHelper.getLookupInstance(BillSegmentStatusLookup.class, "30");
			OK = LookupHelper.getLookupInstance(BillSegmentStatusLookup.class, "40");
			FROZEN = LookupHelper.getLookupInstance(BillSegmentStatusLookup.class, "50");
			CANCELED = LookupHelper.getLookupInstance(BillSegmentStatusLookup.class, "60");
			PENDING_CANCEL = LookupHelper.getLookupInstance(BillSegmentStatusLookup.class, "70");
		}
	}
}
