/*
 * Declares the three extract states as lookup values in a shared Constants object. Each state is
 * resolved from a padded one-letter code when initialize() is called and is null before then.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SbmExtractFlagLookup extends Lookup {

	public class Constants {
		public SbmExtractFlagLookup COMPLETED;
		public SbmExtractFlagLookup STAGED;
		public SbmExtractFlagLookup UPLOADED;

		/**
		 * "U   " also appears in SbmExecLogModeFlagLookup, but there it is resolved under a
		 * different lookup class.
		 */
		public void initialize() {
			COMPLETED = LookupHelper.getLookupInstance(SbmExtractFlagLookup.class, "C   ");
			STAGED = LookupHelper.getLookupInstance(SbmExtractFlagLookup.class, "S   ");
			UPLOADED = LookupHelper.getLookupInstance(SbmExtractFlagLookup.class, "U   ");
		}
	}

	public final static  Constants constants = new Constants();

	public boolean isCompleted();

	public boolean isStaged();

	public boolean isUploaded();

}
