/*
 * Reports whether the lookup value is the UPLOAD or the EXTRACT constant, names the field LOG_MODE
 * and gives a field size of 1.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class LogModeLookup_Gen extends AbstractComponentLookup<LogModeLookup> {

    /**
     * One character, matching the single letter each code holds before its padding.
     */
    private static final int FIELD_SIZE = 1;

    public String fieldName() {
        return "LOG_MODE                      ";
    }

    @Override
    public int getFieldSize() {
        return FIELD_SIZE;
    }

    public boolean isUpload() {
        return getLookup().equals(LogModeLookup.constants.UPLOAD);
    }

    public boolean isExtract() {
        return getLookup().equals(LogModeLookup.constants.EXTRACT);
    }
}
