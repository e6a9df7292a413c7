/*
 * Stand-in for the host framework: the value (it implements the lookup) and the checks of a value of CharacteristicEntityLookup.
 */
package com.norritec.ccb.api.lookup;

public class CharacteristicEntityLookup_Impl extends com.norritec.base.api.lookup.CharacteristicEntityLookup_Impl implements CharacteristicEntityLookup {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CHAR_ENTITY_FLG";
	}

	public boolean isItem() {
		return getLookup().equals(CharacteristicEntityLookup.constants.ITEM);
	}

	public boolean isMeter() {
		return getLookup().equals(CharacteristicEntityLookup.constants.METER);
	}

	public boolean isPerson() {
		return getLookup().equals(CharacteristicEntityLookup.constants.PERSON);
	}
}
