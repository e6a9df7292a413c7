/*
 * Declares a ten-value lookup: every value is a field of one Constants instance reached through
 * the interface, and each has a matching is* method. The fields are null until initialize binds
 * them to their codes through LookupHelper, so that call has to come before any check or read of a
 * constant.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface MrRemLookup extends Lookup {

	/**
	 * Constant Holder.
	 */
	static final Constants constants = new Constants();

	public boolean isOpticalPortMeterBoxHaveSomeSeal() ;

	public boolean isMeterNotDownloadable() ;

	public boolean isUnmetered() ;

	public boolean isAttemptFail() ;

	public boolean isMeterOnHeight() ;

	public boolean isOpticalPortDirty() ;

	public boolean isProbeNotCompatibleWithMeter() ;

	public boolean isRemoveOpticalPortSeal() ;

	public boolean isMeterDefective() ;

	public boolean isMeterBoxImproper() ;

	public static class Constants {

		public MrRemLookup OPTICAL_PORT_METER_BOX_HAVE_SOME_SEAL;

		public MrRemLookup METER_NOT_DOWNLOADABLE;

		public MrRemLookup UNMETERED;

		public MrRemLookup ATTEMPT_FAIL;

		public MrRemLookup METER_ON_HEIGHT;

		public MrRemLookup OPTICAL_PORT_DIRTY;

		public MrRemLookup PROBE_NOT_COMPATIBLE_WITH_METER;

		public MrRemLookup REMOVE_OPTICAL_PORT_SEAL;

		public MrRemLookup METER_DEFECTIVE;

		public MrRemLookup METER_BOX_IMPROPER;

		/**
		 * Assignment order does not follow the codes: the first field gets MR07, and
		 * METER_BOX_IMPROPER, assigned last, gets MR01, so pair fields and codes by name rather
		 * than position.
		 */
		public void initialize(){
			OPTICAL_PORT_METER_BOX_HAVE_SOME_SEAL = LookupHelper.getLookupInstance(MrRemLookup.class, "MR07");
			METER_NOT_DOWNLOADABLE = LookupHelper.getLookupInstance(MrRemLookup.class, "MR06");
			UNMETERED = LookupHelper.getLookupInstance(MrRemLookup.class, "MR09");
			ATTEMPT_FAIL = LookupHelper.getLookupInstance(MrRemLookup.class, "MR08");
			METER_ON_HEIGHT = LookupHelper.getLookupInstance(MrRemLookup.class, "MR03");
			OPTICAL_PORT_DIRTY = LookupHelper.getLookupInstance(MrRemLookup.class, "MR02");
			PROBE_NOT_COMPATIBLE_WITH_METER = LookupHelper.getLookupInstance(MrRemLookup.class, "MR05");
			REMOVE_OPTICAL_PORT_SEAL = LookupHelper.getLookupInstance(MrRemLookup.class, "MR04");
			METER_DEFECTIVE = LookupHelper.getLookupInstance(MrRemLookup.class, "MR10");
			// Together the ten codes cover MR01 through MR10 with no repeats.
			METER_BOX_IMPROPER = LookupHelper.getLookupInstance(MrRemLookup.class, "MR01");
		}

	}

}
