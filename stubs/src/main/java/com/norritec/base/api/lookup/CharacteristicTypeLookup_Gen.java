/*
 * Stand-in for the host framework: answers the checks of a value of CharacteristicTypeLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CharacteristicTypeLookup_Gen extends AbstractComponentLookup<CharacteristicTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CHAR_TYPE_FLG";
	}

	public boolean isAdhocValue() {
		return getLookup().equals(CharacteristicTypeLookup.constants.ADHOC_VALUE);
	}

	public boolean isForeignKeyValue() {
		return getLookup().equals(CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE);
	}

	public boolean isPredefinedValue() {
		return getLookup().equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE);
	}

	public boolean isFileLocationValue() {
		return getLookup().equals(CharacteristicTypeLookup.constants.FILE_LOCATION_VALUE);
	}

	public boolean isValidLookupValue() {
		for (CharacteristicTypeLookup value : new CharacteristicTypeLookup[] { CharacteristicTypeLookup.constants.ADHOC_VALUE, CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE, CharacteristicTypeLookup.constants.PREDEFINED_VALUE, CharacteristicTypeLookup.constants.FILE_LOCATION_VALUE }) {
			if (getLookup().equals(value)) {
				return true;
			}
		}
		return false;
	}
}
