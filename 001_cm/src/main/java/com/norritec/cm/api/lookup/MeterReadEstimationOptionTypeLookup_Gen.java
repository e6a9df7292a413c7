/*
 * Tests whether the lookup value equals either estimation option constant, with fieldName()
 * returning the padded name CMME_OPT_TYPE_FLG. No field size override is given, so the inherited
 * size applies.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MeterReadEstimationOptionTypeLookup_Gen extends AbstractComponentLookup<MeterReadEstimationOptionTypeLookup> {

    public String fieldName() {
        return "CMME_OPT_TYPE_FLG             ";
    }

    public boolean isMeterReadEstimationOptionType() {
        return getLookup().equals(MeterReadEstimationOptionTypeLookup.constants.METER_READ_ESTIMATION_OPTION_TYPE);
    }

    public boolean isMeterReadEstimationOptionTypeC() {
        return getLookup().equals(MeterReadEstimationOptionTypeLookup.constants.METER_READ_ESTIMATION_OPTION_TYPE_C);
    }
}
