/*
 * Declares the location-type lookup with two codes, RURAL and URBAN, fetched as "R   " and "U   "
 * when initialize() runs. Until then both constants are null, and tests against them cannot match.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface LocTypeLookup extends Lookup {

    public final static Constants constants = new Constants();

    public boolean isRural();

    public boolean isUrban();

    public static final class Constants {

        public LocTypeLookup RURAL;

        public LocTypeLookup URBAN;

        public void initialize() {
            RURAL = LookupHelper.getLookupInstance(LocTypeLookup.class, "R   ");
            URBAN = LookupHelper.getLookupInstance(LocTypeLookup.class, "U   ");
        }
    }
}
