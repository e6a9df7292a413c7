/*
 * Stand-in for the host framework: the lookup of field CHAR_TYPE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CharacteristicTypeLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isAdhocValue();

	public boolean isForeignKeyValue();

	public boolean isPredefinedValue();

	public boolean isFileLocationValue();

	/** True when the code is one of the values above. */
	public boolean isValidLookupValue();

	public static class Constants {
		public CharacteristicTypeLookup ADHOC_VALUE;
		public CharacteristicTypeLookup FOREIGN_KEY_VALUE;
		public CharacteristicTypeLookup PREDEFINED_VALUE;
		public CharacteristicTypeLookup FILE_LOCATION_VALUE;

		public void initialize() {
			ADHOC_VALUE = LookupHelper.getLookupInstance(CharacteristicTypeLookup.class, "ADV");
			FOREIGN_KEY_VALUE = LookupHelper.getLookupInstance(CharacteristicTypeLookup.class, "FKV");
			PREDEFINED_VALUE = LookupHelper.getLookupInstance(CharacteristicTypeLookup.class, "DFV");
			FILE_LOCATION_VALUE = LookupHelper.getLookupInstance(CharacteristicTypeLookup.class, "FLV");
		}
	}
}
