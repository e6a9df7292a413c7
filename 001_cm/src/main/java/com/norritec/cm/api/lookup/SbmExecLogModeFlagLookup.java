/*
 * Declares the four execution-log modes as lookup values held in one shared Constants object. Each
 * mode is resolved from a one-letter code padded to four characters, and the fields remain null
 * until initialize() runs. The predicates in SbmExecLogModeFlagLookup_Gen read these fields.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SbmExecLogModeFlagLookup extends Lookup {

	public class Constants {
		public SbmExecLogModeFlagLookup UPLOAD;
		public SbmExecLogModeFlagLookup EXTRACT;
		public SbmExecLogModeFlagLookup DATA_VALIDATION;
		public SbmExecLogModeFlagLookup BILL_VALIDATION;

		/**
		 * Each code is a single letter followed by three spaces. The padding is part of the value
		 * passed to LookupHelper.
		 */
		public void initialize() {
			UPLOAD = LookupHelper.getLookupInstance(SbmExecLogModeFlagLookup.class, "U   ");
			EXTRACT = LookupHelper.getLookupInstance(SbmExecLogModeFlagLookup.class, "E   ");
			DATA_VALIDATION = LookupHelper.getLookupInstance(SbmExecLogModeFlagLookup.class, "D   ");
			BILL_VALIDATION = LookupHelper.getLookupInstance(SbmExecLogModeFlagLookup.class, "B   ");
		}
	}

	public final static  Constants constants = new Constants();

	public boolean isUpload();

	public boolean isExtract();

	public boolean isDataValidation();

	public boolean isBillValidation();

}
