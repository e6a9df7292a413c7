/*
 * Stand-in for the host framework: the value (it implements the lookup) and the checks of a value of CharacteristicEntityLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CharacteristicEntityLookup_Impl extends AbstractComponentLookup<CharacteristicEntityLookup> implements CharacteristicEntityLookup {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CHAR_ENTITY_FLG";
	}
}
