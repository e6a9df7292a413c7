/*
 * Stand-in for the host framework: the lookup of field CONSUMPTION_TYPE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ConsumptionTypeLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isConsumptive();

	public boolean isSubtractive();

	public static class Constants {
		public ConsumptionTypeLookup CONSUMPTIVE;
		public ConsumptionTypeLookup SUBTRACTIVE;

		public void initialize() {
			CONSUMPTIVE = LookupHelper.getLookupInstance(ConsumptionTypeLookup.class, "C");
			SUBTRACTIVE = LookupHelper.getLookupInstance(ConsumptionTypeLookup.class, "S");
		}
	}
}
