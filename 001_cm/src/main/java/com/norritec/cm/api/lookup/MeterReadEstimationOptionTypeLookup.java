/*
 * Declares the lookup for meter-read estimation option types with two constants, looked up by the
 * codes "MRRE" and "MRRC". Both codes fill all four characters, so unlike the padded codes in the
 * sibling lookups they carry no trailing blanks. The fields stay null until initialize() runs.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface MeterReadEstimationOptionTypeLookup extends Lookup {

    public final static Constants constants = new Constants();

    public boolean isMeterReadEstimationOptionType();

    public boolean isMeterReadEstimationOptionTypeC();

    public final static class Constants {

        public MeterReadEstimationOptionTypeLookup METER_READ_ESTIMATION_OPTION_TYPE;

        public MeterReadEstimationOptionTypeLookup METER_READ_ESTIMATION_OPTION_TYPE_C;

        public void initialize() {
            METER_READ_ESTIMATION_OPTION_TYPE = LookupHelper.getLookupInstance(
                    MeterReadEstimationOptionTypeLookup.class, "MRRE");
            METER_READ_ESTIMATION_OPTION_TYPE_C = LookupHelper.getLookupInstance(
                    MeterReadEstimationOptionTypeLookup.class, "MRRC");
        }
    }
}
