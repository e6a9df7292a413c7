/*
 * Declares the log-mode lookup with an UPLOAD code and an EXTRACT code, fetched from LookupHelper
 * as "U   " and "E   " only when initialize() runs. "U   " is also the URBAN code in
 * LocTypeLookup, so the two are told apart by the lookup class passed in, not by the code alone.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface LogModeLookup extends Lookup {

    public static final Constants constants = new Constants();

    public boolean isUpload();

    public boolean isExtract();

    public static final class Constants {

        public LogModeLookup UPLOAD;

        public LogModeLookup EXTRACT;

        public void initialize() {
            UPLOAD = LookupHelper.getLookupInstance(LogModeLookup.class, "U   ");
            EXTRACT = LookupHelper.getLookupInstance(LogModeLookup.class, "E   ");
        }
    }
}
