/*
 * Reports whether the lookup value equals YES or NO, names the field MTRCHANGEFLG and sets its
 * field size to 1.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MeterChangeFlagLookup_Gen extends AbstractComponentLookup<MeterChangeFlagLookup> {

    private static final int FIELD_SIZE = 1;

    public String fieldName() {
        return "MTRCHANGEFLG                  ";
    }

    @Override
    public int getFieldSize() {
        return FIELD_SIZE;
    }

    public boolean isYes() {
        return getLookup().equals(MeterChangeFlagLookup.constants.YES);
    }

    /**
     * Both tests return false for a value that is neither code, and also while the constants are
     * not yet initialized.
     */
    public boolean isNo() {
        return getLookup().equals(MeterChangeFlagLookup.constants.NO);
    }
}
