/*
 * Declares a lookup type with a single known value, code "MRES". The value is held in a shared
 * Constants instance whose field stays null until initialize() is called.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface GetConsumptionoptionsLookup extends Lookup {

    public static final Constants constants = new Constants();

    public static class Constants {

        public GetConsumptionoptionsLookup MTR_STS_READ_TYPE;
       
        public void initialize() {
            MTR_STS_READ_TYPE = LookupHelper.getLookupInstance(GetConsumptionoptionsLookup.class,
                    "MRES");
        }
    }

    public boolean isMtrStsReadType();
    
}
