/*
 * Defines a lookup type for one option flag, and a shared holder of its eight known values. Each
 * value is fetched from LookupHelper by a four-character, space-padded code. The holder's fields
 * stay null until initialize() runs, so it must be called before the values are used.
 * ForEstLmvOneTenLookup_Gen relies on the same order, because it compares its current value
 * against these fields.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ForEstLmvOneTenLookup extends Lookup {

    public static final Constants constants = new Constants();

    public static class Constants {

        /**
         * Mapped to code "10  ", so one value serves both names in the field.
         */
        public ForEstLmvOneTenLookup FOR_TEN_A_TEN_B;
        public ForEstLmvOneTenLookup FOR_ELEVEN;
        public ForEstLmvOneTenLookup FOR_TWELVE;
        public ForEstLmvOneTenLookup FOR_FOURTEEN;
        public ForEstLmvOneTenLookup FOR_FIFTEEN;
        public ForEstLmvOneTenLookup FOR_SEVENTEEN;
        public ForEstLmvOneTenLookup FOR_EIGHTEEN;
        public ForEstLmvOneTenLookup FOR_ONE_ZERO_TWO;

        /**
         * Each call fetches every value again and overwrites the fields of the one shared
         * instance.
         */
        public void initialize() {
            FOR_TEN_A_TEN_B = LookupHelper.getLookupInstance(ForEstLmvOneTenLookup.class,
                    "10  ");
            FOR_ELEVEN = LookupHelper.getLookupInstance(ForEstLmvOneTenLookup.class, "11  ");
            FOR_TWELVE = LookupHelper.getLookupInstance(ForEstLmvOneTenLookup.class, "12  ");
            FOR_FOURTEEN = LookupHelper.getLookupInstance(ForEstLmvOneTenLookup.class, "14  ");
            FOR_FIFTEEN = LookupHelper.getLookupInstance(ForEstLmvOneTenLookup.class, "15  ");
            FOR_SEVENTEEN = LookupHelper.getLookupInstance(ForEstLmvOneTenLookup.class, "17  ");
            FOR_EIGHTEEN = LookupHelper.getLookupInstance(ForEstLmvOneTenLookup.class, "18  ");
            FOR_ONE_ZERO_TWO = LookupHelper.getLookupInstance(ForEstLmvOneTenLookup.class,
                    "102 ");
        }
    }

    public boolean isForTenATenB();

    public boolean isForEleven();

    public boolean isForTwelve();

    public boolean isForFourteen();

    public boolean isForFifteen();

    public boolean isForSeventeen();

    public boolean isForEighteen();

    public boolean isForOneZeroTwo();
    
}
