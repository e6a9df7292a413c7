/*
 * Supplies the single check for GetConsumptionoptionsLookup by comparing the base class's current
 * lookup with MTR_STS_READ_TYPE, which only Constants.initialize() sets.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class GetConsumptionoptionsLookup_Gen extends AbstractComponentLookup<GetConsumptionoptionsLookup> {

    public GetConsumptionoptionsLookup_Gen() {
        super();
    }

    public String fieldName() {
        return "MRES_OPT_TYP_FLG              ";
    }

    public boolean isMtrStsReadType() {
        return getLookup().equals(GetConsumptionoptionsLookup.constants.MTR_STS_READ_TYPE);
    }
    
    
}
