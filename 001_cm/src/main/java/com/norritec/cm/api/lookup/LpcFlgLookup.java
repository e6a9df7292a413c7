/*
 * Declares a yes/no lookup whose NO and YES constants are fetched by the codes "N   " and "Y   ".
 * The Constants object exists from the start, but both of its fields stay null until initialize()
 * is called.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface LpcFlgLookup extends Lookup {

    public static final Constants constants = new Constants();

    public boolean isNo();

    public boolean isYes();

    public static final class Constants {

        public LpcFlgLookup NO;

        public LpcFlgLookup YES;

        public void initialize() {
            NO = LookupHelper.getLookupInstance(LpcFlgLookup.class, "N   ");
            YES = LookupHelper.getLookupInstance(LpcFlgLookup.class, "Y   ");
        }
    }
}
