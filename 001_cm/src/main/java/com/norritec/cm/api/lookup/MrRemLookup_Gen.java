/*
 * Implements the ten MrRemLookup checks: each returns whether the lookup value this instance holds
 * equals one field of MrRemLookup.constants, and fieldName gives the name of the field the lookup
 * reads.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MrRemLookup_Gen
		extends
			AbstractComponentLookup<MrRemLookup> {

	/**
	 * The returned name keeps its trailing spaces, and trimming it would change what it equals.
	 */
	@Override
	public String fieldName() {
		return "MREM_OPT_TYP_FLG              ";
	}

	/**
	 * Before Constants.initialize runs, the compared constant is null, so the check compares the
	 * held value against null.
	 */
	public boolean isOpticalPortMeterBoxHaveSomeSeal() {
		return this.getLookup()
				.equals(MrRemLookup.constants.OPTICAL_PORT_METER_BOX_HAVE_SOME_SEAL);
	}

	public boolean isMeterNotDownloadable() {
		return this.getLookup()
				.equals(MrRemLookup.constants.METER_NOT_DOWNLOADABLE);
	}

	public boolean isUnmetered() {
		return this.getLookup().equals(MrRemLookup.constants.UNMETERED);
	}

	public boolean isAttemptFail() {
		return this.getLookup().equals(MrRemLookup.constants.ATTEMPT_FAIL);
	}

	public boolean isMeterOnHeight() {
		return this.getLookup().equals(MrRemLookup.constants.METER_ON_HEIGHT);
	}

	public boolean isOpticalPortDirty() {
		return this.getLookup()
				.equals(MrRemLookup.constants.OPTICAL_PORT_DIRTY);
	}

	public boolean isProbeNotCompatibleWithMeter() {
		return this.getLookup()
				.equals(MrRemLookup.constants.PROBE_NOT_COMPATIBLE_WITH_METER);
	}

	public boolean isRemoveOpticalPortSeal() {
		return this.getLookup()
				.equals(MrRemLookup.constants.REMOVE_OPTICAL_PORT_SEAL);
	}

	/**
	 * Compares with the constant bound to code MR10.
	 */
	public boolean isMeterDefective() {
		return this.getLookup().equals(MrRemLookup.constants.METER_DEFECTIVE);
	}

	public boolean isMeterBoxImproper() {
		return this.getLookup()
				.equals(MrRemLookup.constants.METER_BOX_IMPROPER);
	}

}
