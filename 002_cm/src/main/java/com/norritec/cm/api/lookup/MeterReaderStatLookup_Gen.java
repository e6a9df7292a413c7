package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Meter Reader Status.
 */
public class MeterReaderStatLookup_Gen extends AbstractRootLookup implements
		MeterReaderStatLookup {

	/**
	 * Returns itself typed as MeterReaderStatLookup, narrowing the inherited return.
	 */
	@Deprecated
	protected MeterReaderStatLookup getLookup() {
		return this;
	}

	public String fieldName() {
		// Column name padded to 30 characters: 17 letters plus 13 spaces.
		return "METER_READER_STAT             ";
	}

	private final static int FIELD_SIZE = 1;

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Returns true if this instance is ACTIVE
	 */
	public boolean isActive() {
		return this.equals(MeterReaderStatLookup.constants.ACTIVE);
	}

	/**
	 * Returns true if this instance is REMOVED
	 */
	public boolean isRemoved() {
		return this.equals(MeterReaderStatLookup.constants.REMOVED);
	}
}
