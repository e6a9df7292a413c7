/*
 * Stand-in for the host framework: the lookup of field ADJ_STATUS_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface AdjustmentStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isNew();

	public boolean isIncomplete();

	public boolean isError();

	public boolean isFreezable();

	public boolean isFrozen();

	public boolean isCanceled();

	public static class Constants {
		public AdjustmentStatusLookup NEW;
		public AdjustmentStatusLookup INCOMPLETE;
		public AdjustmentStatusLookup ERROR;
		public AdjustmentStatusLookup FREEZABLE;
		public AdjustmentStatusLookup FROZEN;
		public AdjustmentStatusLookup CANCELED;

		public void initialize() {
			NEW = LookupHelper.getLookupInstance(AdjustmentStatusLookup.class, "05");
			INCOMPLETE = LookupHelper.getLookupInstance(AdjustmentStatusLookup.class, "10");
			ERROR = LookupHelper.getLookupInstance(AdjustmentStatusLookup.class, "20");
			FREEZABLE = LookupHelper.getLookupInstance(AdjustmentStatusLookup.class, "30");
			FROZEN = LookupHelper.getLookupInstance(AdjustmentStatusLookup.class, "50");
			CANCELED = LookupHelper.getLookupInstance(AdjustmentStatusLookup.class, "60");
		}
	}
}
