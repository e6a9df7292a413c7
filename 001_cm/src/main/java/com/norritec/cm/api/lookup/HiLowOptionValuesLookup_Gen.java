/*
 * Implements the HiLowOptionValuesLookup queries on AbstractComponentLookup: every method takes
 * the base class's current lookup and tests it for equality with the constant of the same name.
 * Because the constants are read at call time, the answers reflect whatever
 * HiLowOptionValuesLookup.constants.initialize() last stored.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class HiLowOptionValuesLookup_Gen extends AbstractComponentLookup<HiLowOptionValuesLookup> {

    public HiLowOptionValuesLookup_Gen() {
        super();
    }

    /**
     * Space-padded name of the field this lookup belongs to, returned exactly as written.
     */
    public String fieldName() {
        return "HILO_OPT_TYP_FLG              ";
    }

    public boolean isLM11() {
        return getLookup().equals(HiLowOptionValuesLookup.constants.LM11);
    }

    public boolean isLMV6() {
        return getLookup().equals(HiLowOptionValuesLookup.constants.LMV6);
    }

    public boolean isLM10() {
        return getLookup().equals(HiLowOptionValuesLookup.constants.LM10);
    }

    public boolean isLMV5() {
        return getLookup().equals(HiLowOptionValuesLookup.constants.LMV5);
    }

    /**
     * Matches the value fetched with "HV1 ", including its trailing space.
     */
    public boolean isHV1() {
        return getLookup().equals(HiLowOptionValuesLookup.constants.HV1);
    }
   
    public boolean isLMV8() {
        return getLookup().equals(HiLowOptionValuesLookup.constants.LMV8);
    }
    
    public boolean isHV2() {
        return getLookup().equals(HiLowOptionValuesLookup.constants.HV2);
    }
    
    public boolean isLMV7() {
        return getLookup().equals(HiLowOptionValuesLookup.constants.LMV7);
    }
    
    public boolean isHV3() {
        return getLookup().equals(HiLowOptionValuesLookup.constants.HV3);
    }
    
    public boolean isHV4() {
        return getLookup().equals(HiLowOptionValuesLookup.constants.HV4);
    }
    
    public boolean isLMV9() {
        return getLookup().equals(HiLowOptionValuesLookup.constants.LMV9);
    }
    
    public boolean isLMV2() {
        return getLookup().equals(HiLowOptionValuesLookup.constants.LMV2);
    }
    
    public boolean isLMV1() {
        return getLookup().equals(HiLowOptionValuesLookup.constants.LMV1);
    }
    
    public boolean isLMV4() {
        return getLookup().equals(HiLowOptionValuesLookup.constants.LMV4);
    }
    
    public boolean isLMV3() {
        // Ends the fifteen checks; the methods follow the order of the constant declarations, not
        // numeric order.
        return getLookup().equals(HiLowOptionValuesLookup.constants.LMV3);
    }
}
