/*
 * Tests the lookup value against the NO and YES constants and names the field LPC_FLG.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class LpcFlgLookup_Gen extends AbstractComponentLookup<LpcFlgLookup> {

    /**
     * Two characters here, while the similar yes/no flag in MeterChangeFlagLookup_Gen uses 1.
     */
    private static final int FIELD_SIZE = 2;

    public String fieldName() {
        return "LPC_FLG                       ";
    }

    @Override
    public int getFieldSize() {
        return FIELD_SIZE;
    }

    public boolean isNo() {
        return getLookup().equals(LpcFlgLookup.constants.NO);
    }

    public boolean isYes() {
        return getLookup().equals(LpcFlgLookup.constants.YES);
    }
}
