/*
 * Reports which coded value a component field currently holds. fieldName() names the field, and
 * each is...() method fetches the held value through the inherited getLookup() and compares it
 * with equals() against one field of the shared RateScheduleLookup.constants object. Nothing is
 * cached or stored here, so every call reads getLookup() again and reflects the value held at that
 * moment. Each predicate tests exactly one constant, so callers that want several values to count
 * as a match must combine the calls with their own boolean logic.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class RateScheduleLookup_Gen extends AbstractComponentLookup<RateScheduleLookup> {
	/**
	 * The name is returned with its trailing spaces: 16 characters of name plus 14 spaces make a
	 * fixed 30-character value, so anything that compares against it must keep the padding rather
	 * than trim it.
	 */
	public String fieldName() {
		return "RSCH_OPT_TYP_FLG              ";
	}

	/**
	 * The held lookup is the receiver of equals() and the constant is its argument. A null
	 * constant therefore gives false for a non-null lookup, while a null from getLookup() throws
	 * NullPointerException before any comparison. Because equals() is used, a match follows
	 * whatever equality the Lookup type defines rather than object identity.
	 */
	public boolean isOneHundredSeven() {
		return this.getLookup().equals(RateScheduleLookup.constants.ONE_HUNDRED_SEVEN);
	}

	public boolean isNineteen() {
		return this.getLookup().equals(RateScheduleLookup.constants.NINETEEN);
	}

	/**
	 * SEVENTY_SIX_R and SEVENTY_SIX_U, which isSeventySixU checks, are separate fields, so code
	 * meant to accept either suffix has to call both predicates.
	 */
	public boolean isSeventySixR() {
		return this.getLookup().equals(RateScheduleLookup.constants.SEVENTY_SIX_R);
	}

	/**
	 * Only HV_ONE_FIVE is consulted here; the neighbouring HV_ONE_SIX is tested by isHvOneSix much
	 * further down, because the predicates follow no numeric order and are best found by name.
	 */
	public boolean isHvOneFive() {
		return this.getLookup().equals(RateScheduleLookup.constants.HV_ONE_FIVE);
	}

	/**
	 * HV_TWO_FIVE_T has its own predicate, and the unsuffixed HV_TWO_FIVE is tested separately by
	 * isHvTwoFive, so a caller that wants both forms must check each one.
	 */
	public boolean isHvTwoFiveT() {
		return this.getLookup().equals(RateScheduleLookup.constants.HV_TWO_FIVE_T);
	}

	public boolean isSixty() {
		return this.getLookup().equals(RateScheduleLookup.constants.SIXTY);
	}

	public boolean isEightyThree() {
		return this.getLookup().equals(RateScheduleLookup.constants.EIGHTY_THREE);
	}

	/**
	 * FOURTY_ONE_A and FOURTY_ONE are separate fields: the lettered form is tested here and the
	 * plain form by isFourtyOne just below, and neither call consults the other's constant.
	 */
	public boolean isFourtyOneA() {
		return this.getLookup().equals(RateScheduleLookup.constants.FOURTY_ONE_A);
	}

	public boolean isFourtyOne() {
		return this.getLookup().equals(RateScheduleLookup.constants.FOURTY_ONE);
	}

	public boolean isTwentyTwo() {
		return this.getLookup().equals(RateScheduleLookup.constants.TWENTY_TWO);
	}

	public boolean isSixtyEight() {
		return this.getLookup().equals(RateScheduleLookup.constants.SIXTY_EIGHT);
	}

	public boolean isHvThirtyOne() {
		return this.getLookup().equals(RateScheduleLookup.constants.HV_THIRTY_ONE);
	}

	/**
	 * ELEVEN_B is one of seven ELEVEN fields (plain, A, B, C, F, G and H), each with its own
	 * predicate scattered through the class. None of them matches on a shared prefix, so a new
	 * variant needs its own method.
	 */
	public boolean isElevenB() {
		return this.getLookup().equals(RateScheduleLookup.constants.ELEVEN_B);
	}

	public boolean isTwentySix() {
		return this.getLookup().equals(RateScheduleLookup.constants.TWENTY_SIX);
	}

	public boolean isSixtyFour() {
		return this.getLookup().equals(RateScheduleLookup.constants.SIXTY_FOUR);
	}

	public boolean isHvFourtyThree() {
		return this.getLookup().equals(RateScheduleLookup.constants.HV_FOURTY_THREE);
	}

	public boolean isFourtyFive() {
		return this.getLookup().equals(RateScheduleLookup.constants.FOURTY_FIVE);
	}

	public boolean isSeventySevenU() {
		return this.getLookup().equals(RateScheduleLookup.constants.SEVENTY_SEVEN_U);
	}

	/**
	 * C_THREE, and C_FOUR further down, are checked the same way as the numeric constants, by
	 * equality with a single field.
	 */
	public boolean isCThree() {
		return this.getLookup().equals(RateScheduleLookup.constants.C_THREE);
	}

	public boolean isHvOneSix() {
		return this.getLookup().equals(RateScheduleLookup.constants.HV_ONE_SIX);
	}

	/**
	 * ONE_HUNDRED is separate from ONE_HUNDRED_TWO through ONE_HUNDRED_SEVEN, so each of those
	 * values needs its own call.
	 */
	public boolean isOneHundred() {
		return this.getLookup().equals(RateScheduleLookup.constants.ONE_HUNDRED);
	}

	/**
	 * FIFTY_TWO_A and FIFTY_TWO are separate fields, tested here and in the next method.
	 */
	public boolean isFiftyTwoA() {
		return this.getLookup().equals(RateScheduleLookup.constants.FIFTY_TWO_A);
	}

	public boolean isFiftyTwo() {
		return this.getLookup().equals(RateScheduleLookup.constants.FIFTY_TWO);
	}

	public boolean isNinetyFour() {
		return this.getLookup().equals(RateScheduleLookup.constants.NINETY_FOUR);
	}

	public boolean isElevenC() {
		return this.getLookup().equals(RateScheduleLookup.constants.ELEVEN_C);
	}

	public boolean isNinety() {
		return this.getLookup().equals(RateScheduleLookup.constants.NINETY);
	}

	public boolean isThirtyThree() {
		return this.getLookup().equals(RateScheduleLookup.constants.THIRTY_THREE);
	}

	public boolean isTen() {
		return this.getLookup().equals(RateScheduleLookup.constants.TEN);
	}

	public boolean isThreeSeven() {
		return this.getLookup().equals(RateScheduleLookup.constants.THREE_SEVEN);
	}

	public boolean isSeventyFive() {
		return this.getLookup().equals(RateScheduleLookup.constants.SEVENTY_FIVE);
	}

	/**
	 * The constant referenced here is HVTHIRTY_TWO, with no underscore after HV, unlike
	 * HV_THIRTY_ONE and the other HV constants, so a search for "HV_" will not find this check.
	 */
	public boolean isHvthirtyTwo() {
		return this.getLookup().equals(RateScheduleLookup.constants.HVTHIRTY_TWO);
	}

	public boolean isFouteen() {
		return this.getLookup().equals(RateScheduleLookup.constants.FOUTEEN);
	}

	public boolean isFiftySix() {
		return this.getLookup().equals(RateScheduleLookup.constants.FIFTY_SIX);
	}

	public boolean isEighteen() {
		return this.getLookup().equals(RateScheduleLookup.constants.EIGHTEEN);
	}

	/**
	 * ONE_ZERO_ONE is a field of its own rather than one of the ONE_HUNDRED_ group, and only this
	 * method tests it.
	 */
	public boolean isOneZeroOne() {
		return this.getLookup().equals(RateScheduleLookup.constants.ONE_ZERO_ONE);
	}

	public boolean isSeventyNineR() {
		return this.getLookup().equals(RateScheduleLookup.constants.SEVENTY_NINE_R);
	}

	/**
	 * FOURTY_A is tested here and the plain FOURTY in the method below; each needs its own call.
	 */
	public boolean isFourtyA() {
		return this.getLookup().equals(RateScheduleLookup.constants.FOURTY_A);
	}

	public boolean isEightyTwo() {
		return this.getLookup().equals(RateScheduleLookup.constants.EIGHTY_TWO);
	}

	public boolean isFourty() {
		return this.getLookup().equals(RateScheduleLookup.constants.FOURTY);
	}

	public boolean isSixtyThree() {
		return this.getLookup().equals(RateScheduleLookup.constants.SIXTY_THREE);
	}

	public boolean isFourtyEight() {
		return this.getLookup().equals(RateScheduleLookup.constants.FOURTY_EIGHT);
	}

	public boolean isTwentyFive() {
		return this.getLookup().equals(RateScheduleLookup.constants.TWENTY_FIVE);
	}

	public boolean isFourtyFour() {
		return this.getLookup().equals(RateScheduleLookup.constants.FOURTY_FOUR);
	}

	public boolean isSixtySeven() {
		return this.getLookup().equals(RateScheduleLookup.constants.SIXTY_SEVEN);
	}

	/**
	 * HV_TWENTY_ONE differs in prefix from H_TWENTY_ONE_T, which isHTwentyOneT checks; the H and
	 * HV names refer to different fields and are not interchangeable.
	 */
	public boolean isHvTwentyOne() {
		return this.getLookup().equals(RateScheduleLookup.constants.HV_TWENTY_ONE);
	}

	public boolean isSeventySixU() {
		return this.getLookup().equals(RateScheduleLookup.constants.SEVENTY_SIX_U);
	}

	public boolean isOneHundredTwo() {
		return this.getLookup().equals(RateScheduleLookup.constants.ONE_HUNDRED_TWO);
	}

	public boolean isFiftyOne() {
		return this.getLookup().equals(RateScheduleLookup.constants.FIFTY_ONE);
	}

	public boolean isSeventyFour() {
		return this.getLookup().equals(RateScheduleLookup.constants.SEVENTY_FOUR);
	}

	public boolean isNinetyThree() {
		return this.getLookup().equals(RateScheduleLookup.constants.NINETY_THREE);
	}

	public boolean isThirtyTwo() {
		return this.getLookup().equals(RateScheduleLookup.constants.THIRTY_TWO);
	}

	public boolean isThirteen() {
		return this.getLookup().equals(RateScheduleLookup.constants.THIRTEEN);
	}

	public boolean isThreeSix() {
		return this.getLookup().equals(RateScheduleLookup.constants.THREE_SIX);
	}

	public boolean isFiftyFive() {
		return this.getLookup().equals(RateScheduleLookup.constants.FIFTY_FIVE);
	}

	public boolean isHvTwentyTwo() {
		return this.getLookup().equals(RateScheduleLookup.constants.HV_TWENTY_TWO);
	}

	public boolean isSeventeen() {
		return this.getLookup().equals(RateScheduleLookup.constants.SEVENTEEN);
	}

	public boolean isOneHundredThree() {
		return this.getLookup().equals(RateScheduleLookup.constants.ONE_HUNDRED_THREE);
	}

	/**
	 * Paired R and U suffixes occur for SEVENTY, SEVENTY_SIX, SEVENTY_SEVEN, SEVENTY_EIGHT and
	 * SEVENTY_NINE. Each suffix lives in its own field with its own predicate, so matching either
	 * suffix of one number takes two calls.
	 */
	public boolean isSeventyR() {
		return this.getLookup().equals(RateScheduleLookup.constants.SEVENTY_R);
	}

	public boolean isHTwentyOneT() {
		return this.getLookup().equals(RateScheduleLookup.constants.H_TWENTY_ONE_T);
	}

	public boolean isSeventyEightR() {
		return this.getLookup().equals(RateScheduleLookup.constants.SEVENTY_EIGHT_R);
	}

	public boolean isSixtyTwo() {
		return this.getLookup().equals(RateScheduleLookup.constants.SIXTY_TWO);
	}

	public boolean isElevenF() {
		return this.getLookup().equals(RateScheduleLookup.constants.ELEVEN_F);
	}

	public boolean isEightyOne() {
		return this.getLookup().equals(RateScheduleLookup.constants.EIGHTY_ONE);
	}

	public boolean isFourtySeven() {
		return this.getLookup().equals(RateScheduleLookup.constants.FOURTY_SEVEN);
	}

	/**
	 * Each method names its constant directly, so a new value needs a field on
	 * RateScheduleLookup.constants before a predicate like this one will compile.
	 */
	public boolean isTwenty() {
		return this.getLookup().equals(RateScheduleLookup.constants.TWENTY);
	}

	public boolean isFourtyThree() {
		return this.getLookup().equals(RateScheduleLookup.constants.FOURTY_THREE);
	}

	public boolean isTwentyFour() {
		return this.getLookup().equals(RateScheduleLookup.constants.TWENTY_FOUR);
	}

	public boolean isSixtySix() {
		return this.getLookup().equals(RateScheduleLookup.constants.SIXTY_SIX);
	}

	public boolean isHvEleven() {
		return this.getLookup().equals(RateScheduleLookup.constants.HV_ELEVEN);
	}

	public boolean isSeventyNineU() {
		return this.getLookup().equals(RateScheduleLookup.constants.SEVENTY_NINE_U);
	}

	public boolean isTwentyEight() {
		return this.getLookup().equals(RateScheduleLookup.constants.TWENTY_EIGHT);
	}

	public boolean isOneHundredFour() {
		return this.getLookup().equals(RateScheduleLookup.constants.ONE_HUNDRED_FOUR);
	}

	public boolean isHTwentyTwoT() {
		return this.getLookup().equals(RateScheduleLookup.constants.H_TWENTY_TWO_T);
	}

	public boolean isElevenG() {
		return this.getLookup().equals(RateScheduleLookup.constants.ELEVEN_G);
	}

	public boolean isFifty() {
		return this.getLookup().equals(RateScheduleLookup.constants.FIFTY);
	}

	public boolean isNinetySix() {
		return this.getLookup().equals(RateScheduleLookup.constants.NINETY_SIX);
	}

	public boolean isSeventyThree() {
		return this.getLookup().equals(RateScheduleLookup.constants.SEVENTY_THREE);
	}

	public boolean isNinetyTwo() {
		return this.getLookup().equals(RateScheduleLookup.constants.NINETY_TWO);
	}

	public boolean isTwelve() {
		return this.getLookup().equals(RateScheduleLookup.constants.TWELVE);
	}

	/**
	 * TWENTYFOUR_B, TWENTYFOUR_C and TWENTYFOUR_D join the digits without an underscore, while the
	 * plain value is TWENTY_FOUR, so a search for TWENTY_FOUR will not turn up the lettered forms.
	 */
	public boolean isTwentyfourB() {
		return this.getLookup().equals(RateScheduleLookup.constants.TWENTYFOUR_B);
	}

	public boolean isFiftyEight() {
		return this.getLookup().equals(RateScheduleLookup.constants.FIFTY_EIGHT);
	}

	public boolean isThirtyOne() {
		return this.getLookup().equals(RateScheduleLookup.constants.THIRTY_ONE);
	}

	public boolean isHvTwelve() {
		return this.getLookup().equals(RateScheduleLookup.constants.HV_TWELVE);
	}

	public boolean isFiftyFour() {
		return this.getLookup().equals(RateScheduleLookup.constants.FIFTY_FOUR);
	}

	public boolean isThirtyFive() {
		return this.getLookup().equals(RateScheduleLookup.constants.THIRTY_FIVE);
	}

	public boolean isHvTwoFive() {
		return this.getLookup().equals(RateScheduleLookup.constants.HV_TWO_FIVE);
	}

	public boolean isOneHundredFive() {
		return this.getLookup().equals(RateScheduleLookup.constants.ONE_HUNDRED_FIVE);
	}

	public boolean isSeventySevenR() {
		return this.getLookup().equals(RateScheduleLookup.constants.SEVENTY_SEVEN_R);
	}

	public boolean isElevenH() {
		return this.getLookup().equals(RateScheduleLookup.constants.ELEVEN_H);
	}

	public boolean isSixtyOne() {
		return this.getLookup().equals(RateScheduleLookup.constants.SIXTY_ONE);
	}

	/**
	 * FOURTY_TWO_A is tested here and the plain FOURTY_TWO by isFourtyTwo further down.
	 */
	public boolean isFourtyTwoA() {
		return this.getLookup().equals(RateScheduleLookup.constants.FOURTY_TWO_A);
	}

	public boolean isEighty() {
		return this.getLookup().equals(RateScheduleLookup.constants.EIGHTY);
	}

	public boolean isTwentyThree() {
		return this.getLookup().equals(RateScheduleLookup.constants.TWENTY_THREE);
	}

	public boolean isFourtySix() {
		return this.getLookup().equals(RateScheduleLookup.constants.FOURTY_SIX);
	}

	public boolean isHvFourtyOne() {
		return this.getLookup().equals(RateScheduleLookup.constants.HV_FOURTY_ONE);
	}

	public boolean isTwentyfourC() {
		return this.getLookup().equals(RateScheduleLookup.constants.TWENTYFOUR_C);
	}

	public boolean isSeventyU() {
		return this.getLookup().equals(RateScheduleLookup.constants.SEVENTY_U);
	}

	public boolean isTwentySeven() {
		return this.getLookup().equals(RateScheduleLookup.constants.TWENTY_SEVEN);
	}

	public boolean isFourtyTwo() {
		return this.getLookup().equals(RateScheduleLookup.constants.FOURTY_TWO);
	}

	public boolean isSixtyFive() {
		return this.getLookup().equals(RateScheduleLookup.constants.SIXTY_FIVE);
	}

	public boolean isHvThirteen() {
		return this.getLookup().equals(RateScheduleLookup.constants.HV_THIRTEEN);
	}

	public boolean isOneHundredSix() {
		return this.getLookup().equals(RateScheduleLookup.constants.ONE_HUNDRED_SIX);
	}

	public boolean isCFour() {
		return this.getLookup().equals(RateScheduleLookup.constants.C_FOUR);
	}

	public boolean isHvFourteen() {
		return this.getLookup().equals(RateScheduleLookup.constants.HV_FOURTEEN);
	}

	public boolean isSeventyEightU() {
		return this.getLookup().equals(RateScheduleLookup.constants.SEVENTY_EIGHT_U);
	}

	/**
	 * SIXTY_TWO_T is a separate field from SIXTY_TWO, which isSixtyTwo tests.
	 */
	public boolean isSixtyTwoT() {
		return this.getLookup().equals(RateScheduleLookup.constants.SIXTY_TWO_T);
	}

	/**
	 * TEN_G is tested here and the plain TEN by isTen.
	 */
	public boolean isTenG() {
		return this.getLookup().equals(RateScheduleLookup.constants.TEN_G);
	}

	public boolean isSeventyTwo() {
		return this.getLookup().equals(RateScheduleLookup.constants.SEVENTY_TWO);
	}

	public boolean isNinetyFive() {
		return this.getLookup().equals(RateScheduleLookup.constants.NINETY_FIVE);
	}

	public boolean isThirty() {
		return this.getLookup().equals(RateScheduleLookup.constants.THIRTY);
	}

	public boolean isNinetyOne() {
		return this.getLookup().equals(RateScheduleLookup.constants.NINETY_ONE);
	}

	/**
	 * EIGHTY_B is tested here and the plain EIGHTY by isEighty.
	 */
	public boolean isEightyB() {
		return this.getLookup().equals(RateScheduleLookup.constants.EIGHTY_B);
	}

	public boolean isEleven() {
		return this.getLookup().equals(RateScheduleLookup.constants.ELEVEN);
	}

	public boolean isThirtyFour() {
		return this.getLookup().equals(RateScheduleLookup.constants.THIRTY_FOUR);
	}

	public boolean isFiftySeven() {
		return this.getLookup().equals(RateScheduleLookup.constants.FIFTY_SEVEN);
	}

	public boolean isHvFourtyTwo() {
		return this.getLookup().equals(RateScheduleLookup.constants.HV_FOURTY_TWO);
	}

	public boolean isElevenA() {
		return this.getLookup().equals(RateScheduleLookup.constants.ELEVEN_A);
	}

	public boolean isTwentyfourD() {
		return this.getLookup().equals(RateScheduleLookup.constants.TWENTYFOUR_D);
	}

	public boolean isFifteen() {
		return this.getLookup().equals(RateScheduleLookup.constants.FIFTEEN);
	}

	public boolean isThreeEight() {
		return this.getLookup().equals(RateScheduleLookup.constants.THREE_EIGHT);
	}

	public boolean isFiftyThree() {
		return this.getLookup().equals(RateScheduleLookup.constants.FIFTY_THREE);
	}

	/**
	 * FIFTY_SEVEN_A is tested here and the plain FIFTY_SEVEN by isFiftySeven; either form needs
	 * its own call.
	 */
	public boolean isFiftySevenA() {
		return this.getLookup().equals(RateScheduleLookup.constants.FIFTY_SEVEN_A);
	}
}
