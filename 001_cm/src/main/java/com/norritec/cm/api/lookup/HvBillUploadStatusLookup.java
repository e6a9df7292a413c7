/*
 * Declares a three-valued status lookup whose codes are single letters padded to four characters
 * ("E   ", "C   ", "P   "). The shared Constants fields are null until initialize() is called, and
 * HvBillUploadStatusLookup_Gen tests its current value against them.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface HvBillUploadStatusLookup extends Lookup {
    public static final Constants constants = new Constants();

    public static class Constants {

        public HvBillUploadStatusLookup ERROR;
        public HvBillUploadStatusLookup COMPLETED;
        public HvBillUploadStatusLookup PENDING;

        public void initialize() {
            ERROR = LookupHelper.getLookupInstance(HvBillUploadStatusLookup.class, "E   ");
            COMPLETED = LookupHelper.getLookupInstance(HvBillUploadStatusLookup.class,
                    "C   ");
            PENDING = LookupHelper.getLookupInstance(HvBillUploadStatusLookup.class, "P   ");
        }
    }

    public boolean isError();

    public boolean isCompleted();

    public boolean isPending();
}
