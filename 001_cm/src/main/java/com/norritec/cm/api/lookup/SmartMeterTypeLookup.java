/*
 * Declares a lookup type with one value, SMART_METER_TYPES, bound to the code "SM1 " once
 * Constants.initialize() runs, and SmartMeterTypeLookup_Gen compares against it.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SmartMeterTypeLookup extends Lookup {

	public static class Constants {
		public SmartMeterTypeLookup SMART_METER_TYPES;

		public void initialize(){
			SMART_METER_TYPES = LookupHelper.getLookupInstance(SmartMeterTypeLookup.class, "SM1 ");
		}
	}

	public static Constants constants = new Constants();

	public boolean isSmartMeterTypes();

}
