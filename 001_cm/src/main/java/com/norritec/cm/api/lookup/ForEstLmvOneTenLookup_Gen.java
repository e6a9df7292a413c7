/*
 * Backs the ForEstLmvOneTenLookup checks: each is* method tests whether the lookup held by the
 * base class equals one of the shared constants. The answers are meaningful only after
 * Constants.initialize() has filled those constants.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ForEstLmvOneTenLookup_Gen extends AbstractComponentLookup<ForEstLmvOneTenLookup> {

    public ForEstLmvOneTenLookup_Gen() {
        super();
    }

    /**
     * Space-padded field name returned as a literal; the trailing spaces are part of the string.
     */
    public String fieldName() {
        return "CME_OPT_TYP_FLG               ";
    }

    public boolean isForTenATenB() {
        // Before initialize() runs the constant is null, so this cannot report a match.
        return getLookup().equals(ForEstLmvOneTenLookup.constants.FOR_TEN_A_TEN_B);
    }

    public boolean isForEleven() {
        return getLookup().equals(ForEstLmvOneTenLookup.constants.FOR_ELEVEN);
    }

    public boolean isForTwelve() {
        return getLookup().equals(ForEstLmvOneTenLookup.constants.FOR_TWELVE);
    }

    public boolean isForFourteen() {
        return getLookup().equals(ForEstLmvOneTenLookup.constants.FOR_FOURTEEN);
    }

    public boolean isForFifteen() {
        return getLookup().equals(ForEstLmvOneTenLookup.constants.FOR_FIFTEEN);
    }

    public boolean isForSeventeen() {
        return getLookup().equals(ForEstLmvOneTenLookup.constants.FOR_SEVENTEEN);
    }
   
    public boolean isForEighteen() {
        return getLookup().equals(ForEstLmvOneTenLookup.constants.FOR_EIGHTEEN);
    }
    
    public boolean isForOneZeroTwo() {
        return getLookup().equals(ForEstLmvOneTenLookup.constants.FOR_ONE_ZERO_TWO);
    }
}
