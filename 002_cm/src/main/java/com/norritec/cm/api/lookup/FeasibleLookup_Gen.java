package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Feasibility.
 */
public class FeasibleLookup_Gen extends AbstractRootLookup implements
		FeasibleLookup {

	/**
	 * Returns itself typed as FeasibleLookup, narrowing the inherited return type.
	 */
	@Deprecated
	protected FeasibleLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "FEASIBLE                      ";
	}

	private final static int FIELD_SIZE = 1;

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Returns true if this instance is NO
	 */
	public boolean isNo() {
		// Spelled isNo and isYes here, while OffcyclebillflgLookup uses isNO and isYES.
		return this.equals(FeasibleLookup.constants.NO);
	}

	/**
	 * Returns true if this instance is YES
	 */
	public boolean isYes() {
		return this.equals(FeasibleLookup.constants.YES);
	}
}
