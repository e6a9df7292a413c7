/*
 * Extends the base meter-status lookup with a FAULTY code and a Constants holder typed to this
 * subtype.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

public interface MeterStatusLookup extends com.norritec.ccb.api.lookup.MeterStatusLookup {

    public final static Constants constants = new Constants();

    public boolean isFaulty();

    public static final class Constants {

        public MeterStatusLookup FAULTY;
        public MeterStatusLookup ACTIVE;
        public MeterStatusLookup ORDERED;
        public MeterStatusLookup RETIRED;

        /**
         * FAULTY is fetched for this interface by the code "F   ", while ACTIVE, ORDERED and
         * RETIRED reuse the base interface's constants cast to this subtype. The cast throws
         * ClassCastException if a base instance does not implement this interface, and it passes
         * null through if the base constants are not yet initialized, so the base initialize()
         * must run first.
         */
        public void initialize() {
            FAULTY = (MeterStatusLookup) LookupHelper.getLookupInstance(MeterStatusLookup.class, "F   ");
            ACTIVE = (MeterStatusLookup) com.norritec.ccb.api.lookup.MeterStatusLookup.constants.ACTIVE;
            ORDERED = (MeterStatusLookup) com.norritec.ccb.api.lookup.MeterStatusLookup.constants.ORDERED;
            RETIRED = (MeterStatusLookup) com.norritec.ccb.api.lookup.MeterStatusLookup.constants.RETIRED;
        }
    }

}
