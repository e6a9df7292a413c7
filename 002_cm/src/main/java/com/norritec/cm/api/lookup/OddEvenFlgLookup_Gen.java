package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Odd Even Flag.
 */
public class OddEvenFlgLookup_Gen extends AbstractRootLookup implements
		OddEvenFlgLookup {

	/**
	 * Returns itself typed as OddEvenFlgLookup, narrowing the inherited return.
	 */
	@Deprecated
	protected OddEvenFlgLookup getLookup() {
		return this;
	}

	public String fieldName() {
		// Column name padded to 30 characters: 12 letters plus 18 spaces.
		return "ODD_EVEN_FLG                  ";
	}

	private final static int FIELD_SIZE = 1;

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Returns true if this instance is EVEN
	 */
	public boolean isEven() {
		return this.equals(OddEvenFlgLookup.constants.EVEN);
	}

	/**
	 * Returns true if this instance is ODD
	 */
	public boolean isOdd() {
		return this.equals(OddEvenFlgLookup.constants.ODD);
	}
}
