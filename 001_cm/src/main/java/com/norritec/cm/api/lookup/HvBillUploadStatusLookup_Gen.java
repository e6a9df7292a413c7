/*
 * Supplies the error, completed and pending checks by comparing the base class's current lookup
 * with the shared constants. Alone among these _Gen classes, it also reports a field size.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class HvBillUploadStatusLookup_Gen extends AbstractComponentLookup<HvBillUploadStatusLookup> {

    private static final int FIELD_SIZE = 2;

    public HvBillUploadStatusLookup_Gen() {
        super();
    }

    public String fieldName() {
        return "HV_UPL_STATUS                 ";
    }

    /**
     * Returns FIELD_SIZE, a fixed 2.
     */
    public int getFieldSize() {
        return FIELD_SIZE;
    }

    public boolean isError() {
        return getLookup().equals(HvBillUploadStatusLookup.constants.ERROR);
    }

    public boolean isCompleted() {
        return getLookup().equals(HvBillUploadStatusLookup.constants.COMPLETED);
    }

    public boolean isPending() {
        return getLookup().equals(HvBillUploadStatusLookup.constants.PENDING);
    }
}
