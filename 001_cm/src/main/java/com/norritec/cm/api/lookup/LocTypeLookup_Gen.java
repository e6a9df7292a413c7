/*
 * Tests whether the lookup value equals the RURAL or the URBAN constant, and names the field
 * LOCTYPE.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class LocTypeLookup_Gen extends AbstractComponentLookup<LocTypeLookup> {

    /**
     * Overrides the inherited field size with one character, while LocTypeLookup stores its codes
     * as four-character padded strings.
     */
    private static final int FIELD_SIZE = 1;

    public String fieldName() {
        return "LOCTYPE                       ";
    }

    @Override
    public int getFieldSize() {
        return FIELD_SIZE;
    }

    public boolean isRural() {
        return getLookup().equals(LocTypeLookup.constants.RURAL);
    }

    public boolean isUrban() {
        return getLookup().equals(LocTypeLookup.constants.URBAN);
    }
}
