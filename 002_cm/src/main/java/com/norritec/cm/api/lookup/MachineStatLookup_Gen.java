package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Machine Status.
 */
public class MachineStatLookup_Gen extends AbstractRootLookup implements
		MachineStatLookup {

	/**
	 * Returns itself typed as MachineStatLookup for the inherited lookup code.
	 */
	@Deprecated
	protected MachineStatLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "MACHINE_STAT                  ";
	}

	/**
	 * One-character field, while the codes in the interface carry three trailing spaces.
	 */
	private final static int FIELD_SIZE = 1;

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Returns true if this instance is ACTIVE
	 */
	public boolean isActive() {
		return this.equals(MachineStatLookup.constants.ACTIVE);
	}

	/**
	 * Returns true if this instance is REMOVED
	 */
	public boolean isRemoved() {
		return this.equals(MachineStatLookup.constants.REMOVED);
	}
}
