/*
 * Answers yes-or-no questions about which of a fixed set of codes a lookup value holds. The class
 * keeps no state of its own. Every predicate calls the inherited getLookup() and compares the
 * result with equals against one constant from CmSupplyTypeDisplayBillLookup.constants, so each
 * answer reflects whatever value the superclass holds when it is called. fieldName() returns a
 * fixed name string that keeps its trailing spaces. The methods need no call order, but every
 * predicate needs getLookup() to return a non-null value, because equals is called on that result.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Binds the generic parameter of AbstractComponentLookup to CmSupplyTypeDisplayBillLookup, the
 * type whose constants holder supplies every value compared below. A code with no predicate here
 * can't be tested through this class, so a new constant there also needs a new predicate here.
 */
public class CmSupplyTypeDisplayBillLookup_Gen extends AbstractComponentLookup<CmSupplyTypeDisplayBillLookup> {

    /**
     * Returns the literal with its trailing blanks intact. If a caller compares it with equals
     * against the same name without padding, the result is false, so the padding must be kept or
     * both sides trimmed before comparing.
     */
    public String fieldName() {
        return "STDP_OPT_TYP_FLG              ";
    }

    /**
     * Compares with equals rather than ==, so whether a value matches is decided by the equals
     * method of the lookup's type. The call is made on getLookup()'s result, so that result must
     * not be null here or in any predicate below.
     */
    public boolean isFortenG() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FORTEN_G);
    }

    /**
     * Each predicate calls getLookup() again instead of keeping a copy, so an if-else chain over
     * many of these methods reads the value once per test. Reading it once and comparing against
     * the constants directly gives the same answer, as long as the value doesn't change between
     * the calls.
     */
    public boolean isNintyFive() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.NINTY_FIVE);
    }

    public boolean isElevenA() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.ELEVEN_A);
    }

    /**
     * FIFTY_SEVEN_A and FIFTY_SEVEN (tested by isFiftySeven) are separate constant fields. Whether
     * both predicates can be true for one value depends only on whether those two constants are
     * equal, which nothing in this class checks.
     */
    public boolean isFiftySevenA() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FIFTY_SEVEN_A);
    }

    public boolean isHFourtyTwo() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.H_FOURTY_TWO);
    }

    /**
     * ELEVEN has six suffixed relatives, each with its own predicate: ELEVEN_A, _B, _C, _F, _G and
     * _H. Code that means "any eleven code" must combine all seven calls with OR, because isEleven
     * matches only the bare ELEVEN constant.
     */
    public boolean isEleven() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.ELEVEN);
    }

    public boolean isFiftySeven() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FIFTY_SEVEN);
    }

    public boolean isThirtyFour() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.THIRTY_FOUR);
    }

    /**
     * EIGHTY_B is matched on its own. isEighty compares against the separate EIGHTY constant, so a
     * value equal to EIGHTY_B makes isEighty true only if the two constants are themselves equal.
     */
    public boolean isEightyB() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.EIGHTY_B);
    }

    public boolean isFiftyThree() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FIFTY_THREE);
    }

    public boolean isNintyOne() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.NINTY_ONE);
    }

    public boolean isHFourteen() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.H_FOURTEEN);
    }

    /**
     * The twenty-four codes come as TWENTY_FOUR, TWENTY_FOUR_B, TWENTY_FOUR_C and TWENTY_FOUR_D.
     * That is four predicates scattered through the class, and a check covering the whole group
     * has to call all four.
     */
    public boolean isTwentyFourD() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.TWENTY_FOUR_D);
    }

    public boolean isThirty() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.THIRTY);
    }

    public boolean isSeventyTwo() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SEVENTY_TWO);
    }

    /**
     * The hundred series runs from HUNDRED_ONE through HUNDRED_SEVEN, one predicate each. They
     * appear out of order in the class, so search by constant name rather than position when
     * adding or removing one.
     */
    public boolean isHundredSix() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.HUNDRED_SIX);
    }

    /**
     * SIXTY_TWO_T and SIXTY_TWO (tested by isSixtyTwo) are distinct constant fields. A value equal
     * to one of them gives true from only its own predicate, unless the two constants happen to be
     * equal.
     */
    public boolean isSixtyTwoT() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SIXTY_TWO_T);
    }

    /**
     * SEVENTY_U pairs with SEVENTY_R. The seventy-six to seventy-nine codes also come in _U and _R
     * forms, ten predicates in all, so a test for both suffixes of one number needs two calls.
     */
    public boolean isSeventyU() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SEVENTY_U);
    }

    public boolean isTwentySeven() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.TWENTY_SEVEN);
    }

    public boolean isSeventyEightU() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SEVENTY_EIGHT_U);
    }

    public boolean isElevenH() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.ELEVEN_H);
    }

    public boolean isHFourtyOne() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.H_FOURTY_ONE);
    }

    public boolean isTwentyFourC() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.TWENTY_FOUR_C);
    }

    public boolean isFourtySix() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FOURTY_SIX);
    }

    public boolean isTwentyThree() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.TWENTY_THREE);
    }

    public boolean isSixtyFive() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SIXTY_FIVE);
    }

    public boolean isFourtyTwoA() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FOURTY_TWO_A);
    }

    public boolean isHThirteen() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.H_THIRTEEN);
    }

    /**
     * The bare FOURTY_TWO code sits beside FOURTY_TWO_A (isFourtyTwoA) and H_FOURTY_TWO
     * (isHFourtyTwo). All three compare against different constant fields, and the prefix and
     * suffix are part of each constant's name, not a separate flag.
     */
    public boolean isFourtyTwo() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FOURTY_TWO);
    }

    public boolean isEighty() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.EIGHTY);
    }

    public boolean isHTwentyFive() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.H_TWENTY_FIVE);
    }

    public boolean isSixtyOne() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SIXTY_ONE);
    }

    public boolean isHundredFive() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.HUNDRED_FIVE);
    }

    public boolean isFiftyEight() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FIFTY_EIGHT);
    }

    public boolean isSeventySevenR() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SEVENTY_SEVEN_R);
    }

    public boolean isNintySix() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.NINTY_SIX);
    }

    public boolean isElevenG() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.ELEVEN_G);
    }

    public boolean isTwentyFourB() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.TWENTY_FOUR_B);
    }

    public boolean isTwelve() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.TWELVE);
    }

    public boolean isThirtyFive() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.THIRTY_FIVE);
    }

    public boolean isFiftyFour() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FIFTY_FOUR);
    }

    public boolean isHTwelve() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.H_TWELVE);
    }

    public boolean isThirtyOne() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.THIRTY_ONE);
    }

    public boolean isFifty() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FIFTY);
    }

    public boolean isSeventyThree() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SEVENTY_THREE);
    }

    public boolean isNintyTwo() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.NINTY_TWO);
    }

    public boolean isTwentyEight() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.TWENTY_EIGHT);
    }

    public boolean isFourtySeven() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FOURTY_SEVEN);
    }

    /**
     * H_TWENTY_TWO_T, H_TWENTY_ONE_T and H_TWENTY_FIVE_T each have a bare counterpart without the
     * _T, tested by isHTwentyTwo, isHTwentyOne and isHTwentyFive. The suffixed and bare forms are
     * compared separately.
     */
    public boolean isHTwentyTwoT() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.H_TWENTY_TWO_T);
    }

    public boolean isHundredFour() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.HUNDRED_FOUR);
    }

    public boolean isSeventyNineU() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SEVENTY_NINE_U);
    }

    public boolean isElevenF() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.ELEVEN_F);
    }

    public boolean isTwentyFour() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.TWENTY_FOUR);
    }

    public boolean isFourtyThree() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FOURTY_THREE);
    }

    public boolean isSixtySix() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SIXTY_SIX);
    }

    public boolean isHEleven() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.H_ELEVEN);
    }

    public boolean isTwenty() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.TWENTY);
    }

    public boolean isSixtyTwo() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SIXTY_TWO);
    }

    public boolean isEightyOne() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.EIGHTY_ONE);
    }

    public boolean isSeventyR() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SEVENTY_R);
    }

    public boolean isThirtySix() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.THIRTY_SIX);
    }

    public boolean isHTwentyOneT() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.H_TWENTY_ONE_T);
    }

    public boolean isSeventeen() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SEVENTEEN);
    }

    public boolean isSeventyEightR() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SEVENTY_EIGHT_R);
    }

    public boolean isHundredThree() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.HUNDRED_THREE);
    }

    /**
     * The predicate and its constant share the spelling THITY_TWO. Callers must use isThityTwo,
     * because the class declares no other method for this code.
     */
    public boolean isThityTwo() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.THITY_TWO);
    }

    public boolean isThirteen() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.THIRTEEN);
    }

    public boolean isHTwentyTwo() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.H_TWENTY_TWO);
    }

    public boolean isFiftyFive() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FIFTY_FIVE);
    }

    public boolean isSeventyFour() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SEVENTY_FOUR);
    }

    public boolean isFiftyOne() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FIFTY_ONE);
    }

    public boolean isNintyThree() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.NINTY_THREE);
    }

    public boolean isSeventySixU() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SEVENTY_SIX_U);
    }

    public boolean isTwentyFive() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.TWENTY_FIVE);
    }

    public boolean isFourtyEight() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FOURTY_EIGHT);
    }

    public boolean isHundredTwo() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.HUNDRED_TWO);
    }

    public boolean isSixtySeven() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SIXTY_SEVEN);
    }

    public boolean isHTwentyOne() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.H_TWENTY_ONE);
    }

    public boolean isFourtyFour() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FOURTY_FOUR);
    }

    public boolean isSixtyThree() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SIXTY_THREE);
    }

    /**
     * FOURTY_A and FOURTY (tested by isFourty) are separate fields, like FOURTY_ONE_A and
     * FOURTY_ONE further down. A value equal to FOURTY_A gives false from isFourty unless the two
     * constants compare equal.
     */
    public boolean isFourtyA() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FOURTY_A);
    }

    public boolean isFourty() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FOURTY);
    }

    public boolean isEightyTwo() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.EIGHTY_TWO);
    }

    public boolean isEighteen() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.EIGHTEEN);
    }

    public boolean isThirtySeven() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.THIRTY_SEVEN);
    }

    public boolean isFourteen() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FOURTEEN);
    }

    public boolean isSeventyNineR() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SEVENTY_NINE_R);
    }

    public boolean isHundredOne() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.HUNDRED_ONE);
    }

    public boolean isNintyFour() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.NINTY_FOUR);
    }

    /**
     * FOR_TEN_A_TEN_B is one constant, tested with a single equals call like the rest.
     * isForTenATenB and isFortenG compare against different fields, FOR_TEN_A_TEN_B and FORTEN_G,
     * so their results are independent.
     */
    public boolean isForTenATenB() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FOR_TEN_A_TEN_B);
    }

    public boolean isThirtyThree() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.THIRTY_THREE);
    }

    public boolean isFiftySix() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FIFTY_SIX);
    }

    public boolean isHThirtyTwo() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.H_THIRTY_TWO);
    }

    public boolean isFiftyTwo() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FIFTY_TWO);
    }

    public boolean isSeventyFive() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SEVENTY_FIVE);
    }

    public boolean isNinty() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.NINTY);
    }

    public boolean isElevenC() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.ELEVEN_C);
    }

    public boolean isFiftyTwoA() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FIFTY_TWO_A);
    }

    public boolean isHSixteen() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.H_SIXTEEN);
    }

    public boolean isTwentySix() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.TWENTY_SIX);
    }

    /**
     * The base hundred code uses the constant ONE_HUNDRED and the predicate isOneHundred, not the
     * HUNDRED_ prefix of the series. Searching for HUNDRED_ alone will miss it.
     */
    public boolean isOneHundred() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.ONE_HUNDRED);
    }

    public boolean isSeventySevenU() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SEVENTY_SEVEN_U);
    }

    public boolean isSixty() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SIXTY);
    }

    public boolean isEightyThree() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.EIGHTY_THREE);
    }

    public boolean isTwentyTwo() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.TWENTY_TWO);
    }

    public boolean isFourtyFive() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FOURTY_FIVE);
    }

    public boolean isSixtyEight() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SIXTY_EIGHT);
    }

    /**
     * The H-prefixed codes run from H_ELEVEN through H_FOURTY_THREE with no numeric order in the
     * class. Each is compared on its own, so whether H_THIRTY_ONE and THIRTY_ONE (isThirtyOne) can
     * both match one value depends on those constants.
     */
    public boolean isHThirtyOne() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.H_THIRTY_ONE);
    }

    public boolean isHFourtyThree() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.H_FOURTY_THREE);
    }

    public boolean isFourtyOne() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FOURTY_ONE);
    }

    public boolean isSixtyFour() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SIXTY_FOUR);
    }

    public boolean isHFifteen() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.H_FIFTEEN);
    }

    public boolean isElevenB() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.ELEVEN_B);
    }

    /**
     * FOURTY_ONE_A is compared apart from FOURTY_ONE (isFourtyOne) and H_FOURTY_ONE
     * (isHFourtyOne). Each of the three can be true only for a value equal to its own constant.
     */
    public boolean isFourtyOneA() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FOURTY_ONE_A);
    }

    public boolean isNineteen() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.NINETEEN);
    }

    public boolean isHundredSeven() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.HUNDRED_SEVEN);
    }

    public boolean isFifteen() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.FIFTEEN);
    }

    public boolean isThirtyEight() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.THIRTY_EIGHT);
    }

    public boolean isHTwentyFiveT() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.H_TWENTY_FIVE_T);
    }

    /**
     * This is the last predicate and closes the SEVENTY_SIX pair with SEVENTY_SIX_R. Like every
     * method above, it returns false for any value that isn't equal to its one constant, and a
     * null lookup makes the call fail instead of returning false.
     */
    public boolean isSeventySixR() {
        return getLookup().equals(CmSupplyTypeDisplayBillLookup.constants.SEVENTY_SIX_R);
    }
}
