/*
 * Declares a yes/no lookup with the same "Y   " and "N   " codes as LpcFlgLookup. LookupHelper is
 * asked for them under this class, so these constants belong to this lookup type, not to
 * LpcFlgLookup.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface MeterChangeFlagLookup extends Lookup {

    public final static Constants constants = new Constants();

    public boolean isYes();

    public boolean isNo();

    public static final class Constants {

        public MeterChangeFlagLookup YES;

        public MeterChangeFlagLookup NO;

        public void initialize() {
            YES = LookupHelper.getLookupInstance(MeterChangeFlagLookup.class, "Y   ");
            NO = LookupHelper.getLookupInstance(MeterChangeFlagLookup.class, "N   ");
        }
    }
}
