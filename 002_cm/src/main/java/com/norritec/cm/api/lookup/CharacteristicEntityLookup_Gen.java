/*
 * Concrete lookup class that inherits its behavior from the ccb implementation, returns itself
 * from the deprecated getLookup, and tests NA by equals.
 */
package com.norritec.cm.api.lookup;

public class CharacteristicEntityLookup_Gen extends com.norritec.ccb.api.lookup.CharacteristicEntityLookup_Impl implements CharacteristicEntityLookup {

	public CharacteristicEntityLookup_Gen() {
		super();
	}

	/** @deprecated */
	@Override
	@Deprecated
	protected CharacteristicEntityLookup getLookup() {
		return this;
	}

	public boolean isNa() {
		return this.equals(CharacteristicEntityLookup.constants.NA);
	}

}
