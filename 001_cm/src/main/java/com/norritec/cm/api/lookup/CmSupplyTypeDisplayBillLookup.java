/*
 * Declares a lookup type whose values are obtained by code string, with a boolean query for each
 * value and a shared holder of ready-made instances. The holder, Constants, is created once as the
 * interface's constant field. Its public fields stay null until initialize() runs, which asks
 * LookupHelper for the instance of this interface matching each four-character code and stores it.
 * Callers should read instances through constants.FIELD only after initialize() has been called.
 * The boolean queries have no body here, so an implementing class decides how each one answers.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Extends Lookup, so the instances held in Constants are whatever LookupHelper.getLookupInstance
 * returns for this interface's class. The queries, the Constants fields and the assignments in
 * initialize() follow the same order, which makes a missing entry easy to spot. Adding a value
 * means adding a query, a field and an initialize() line together.
 */
public interface CmSupplyTypeDisplayBillLookup extends Lookup {
	  /**
	   * Interface fields are implicitly public, static and final, so this one Constants object is
	   * created when the interface is initialized and is shared by all callers. Final fixes only
	   * the reference; the object's fields stay writable and start as null.
	   */
	  static final Constants constants = new Constants();

	  /**
	   * Declared without a body, so an implementing class supplies the answer. By name it pairs
	   * with the field FORTEN_G, which initialize() fills from the code "10G ".
	   */
	  boolean isFortenG();

	  boolean isNintyFive();

	  boolean isElevenA();

	  boolean isFiftySevenA();

	  boolean isHFourtyTwo();

	  /**
	   * Queries with and without a letter suffix are separate members. isEleven sits beside
	   * isElevenA, isElevenB, isElevenC, isElevenF, isElevenG and isElevenH. Their fields are
	   * fetched with "11  ", "11A ", "11B ", "11C ", "11F ", "11G " and "11H " respectively.
	   */
	  boolean isEleven();

	  boolean isFiftySeven();

	  boolean isThirtyFour();

	  boolean isEightyB();

	  boolean isFiftyThree();

	  boolean isNintyOne();

	  /**
	   * Queries whose names start with H pair with codes that begin with the letter H, for example
	   * H_FOURTEEN with "H14 ". A name without the H, such as isFourteen, is a different member
	   * whose field is fetched with "14  ".
	   */
	  boolean isHFourteen();

	  boolean isTwentyFourD();

	  boolean isThirty();

	  boolean isSeventyTwo();

	  boolean isHundredSix();

	  boolean isSixtyTwoT();

	  /**
	   * The U and R variants come in pairs, such as isSeventyU and isSeventyR, whose fields are
	   * fetched with "70U " and "70R ". The same split appears for 76, 77, 78 and 79, where the
	   * members differ only by the last letter of their code.
	   */
	  boolean isSeventyU();

	  boolean isTwentySeven();

	  boolean isSeventyEightU();

	  boolean isElevenH();

	  boolean isHFourtyOne();

	  boolean isTwentyFourC();

	  boolean isFourtySix();

	  boolean isTwentyThree();

	  boolean isSixtyFive();

	  boolean isFourtyTwoA();

	  boolean isHThirteen();

	  boolean isFourtyTwo();

	  boolean isEighty();

	  boolean isHTwentyFive();

	  boolean isSixtyOne();

	  boolean isHundredFive();

	  boolean isFiftyEight();

	  boolean isSeventySevenR();

	  boolean isNintySix();

	  boolean isElevenG();

	  boolean isTwentyFourB();

	  boolean isTwelve();

	  boolean isThirtyFive();

	  boolean isFiftyFour();

	  boolean isHTwelve();

	  boolean isThirtyOne();

	  boolean isFifty();

	  boolean isSeventyThree();

	  boolean isNintyTwo();

	  boolean isTwentyEight();

	  boolean isFourtySeven();

	  /**
	   * The T variants among the H queries (isHTwentyOneT, isHTwentyTwoT, isHTwentyFiveT) pair
	   * with codes that use all four characters, such as "H22T". Their codes therefore carry no
	   * trailing space, unlike the plain H codes beside them.
	   */
	  boolean isHTwentyTwoT();

	  boolean isHundredFour();

	  boolean isSeventyNineU();

	  boolean isElevenF();

	  boolean isTwentyFour();

	  boolean isFourtyThree();

	  boolean isSixtySix();

	  boolean isHEleven();

	  boolean isTwenty();

	  boolean isSixtyTwo();

	  boolean isEightyOne();

	  boolean isSeventyR();

	  boolean isThirtySix();

	  boolean isHTwentyOneT();

	  boolean isSeventeen();

	  boolean isSeventyEightR();

	  boolean isHundredThree();

	  /**
	   * Pairs with the field THITY_TWO, which is fetched with "32  ". Renaming either name means
	   * renaming the other and the matching line in initialize() as well.
	   */
	  boolean isThityTwo();

	  boolean isThirteen();

	  boolean isHTwentyTwo();

	  boolean isFiftyFive();

	  boolean isSeventyFour();

	  boolean isFiftyOne();

	  boolean isNintyThree();

	  boolean isSeventySixU();

	  boolean isTwentyFive();

	  boolean isFourtyEight();

	  boolean isHundredTwo();

	  boolean isSixtySeven();

	  boolean isHTwentyOne();

	  boolean isFourtyFour();

	  boolean isSixtyThree();

	  /**
	   * isFourtyA and isFourty are separate members, fetched with "40A " and "40  ". Likewise
	   * isFourtyOneA ("41A ") sits beside isFourtyOne ("41  "), and isFourtyTwoA ("42A ") beside
	   * isFourtyTwo ("42  ").
	   */
	  boolean isFourtyA();

	  boolean isFourty();

	  boolean isEightyTwo();

	  boolean isEighteen();

	  boolean isThirtySeven();

	  boolean isFourteen();

	  boolean isSeventyNineR();

	  boolean isHundredOne();

	  boolean isNintyFour();

	  /**
	   * Pairs with FOR_TEN_A_TEN_B, whose instance comes from the plain two-digit code "10  "
	   * rather than a code with a letter suffix. isFortenG is the separate member for "10G ".
	   */
	  boolean isForTenATenB();

	  boolean isThirtyThree();

	  boolean isFiftySix();

	  boolean isHThirtyTwo();

	  boolean isFiftyTwo();

	  boolean isSeventyFive();

	  boolean isNinty();

	  boolean isElevenC();

	  boolean isFiftyTwoA();

	  boolean isHSixteen();

	  boolean isTwentySix();

	  /**
	   * Pairs with ONE_HUNDRED and the code "100 ". Three-digit codes, "100 " through "107 ", need
	   * only one trailing space to reach four characters.
	   */
	  boolean isOneHundred();

	  boolean isSeventySevenU();

	  boolean isSixty();

	  boolean isEightyThree();

	  boolean isTwentyTwo();

	  boolean isFourtyFive();

	  boolean isSixtyEight();

	  boolean isHThirtyOne();

	  boolean isHFourtyThree();

	  boolean isFourtyOne();

	  boolean isSixtyFour();

	  boolean isHFifteen();

	  boolean isElevenB();

	  boolean isFourtyOneA();

	  boolean isNineteen();

	  boolean isHundredSeven();

	  boolean isFifteen();

	  boolean isThirtyEight();

	  boolean isHTwentyFiveT();

	  /**
	   * Last query declared. Its field SEVENTY_SIX_R is also the last field in Constants and the
	   * last assignment in initialize().
	   */
	  boolean isSeventySixR();

	  /**
	   * Nested in an interface, so the class is implicitly public and static and can be created
	   * without any lookup instance. Its public fields of the lookup type keep Java's default of
	   * null until initialize() assigns them.
	   */
	  class Constants {
	    /**
	     * Public and not final, so any caller can overwrite it. Reading it before initialize() has
	     * run yields null.
	     */
	    public CmSupplyTypeDisplayBillLookup FORTEN_G;

	    public CmSupplyTypeDisplayBillLookup NINTY_FIVE;

	    public CmSupplyTypeDisplayBillLookup ELEVEN_A;

	    public CmSupplyTypeDisplayBillLookup FIFTY_SEVEN_A;

	    public CmSupplyTypeDisplayBillLookup H_FOURTY_TWO;

	    public CmSupplyTypeDisplayBillLookup ELEVEN;

	    public CmSupplyTypeDisplayBillLookup FIFTY_SEVEN;

	    public CmSupplyTypeDisplayBillLookup THIRTY_FOUR;

	    public CmSupplyTypeDisplayBillLookup EIGHTY_B;

	    public CmSupplyTypeDisplayBillLookup FIFTY_THREE;

	    public CmSupplyTypeDisplayBillLookup NINTY_ONE;

	    public CmSupplyTypeDisplayBillLookup H_FOURTEEN;

	    public CmSupplyTypeDisplayBillLookup TWENTY_FOUR_D;

	    public CmSupplyTypeDisplayBillLookup THIRTY;

	    public CmSupplyTypeDisplayBillLookup SEVENTY_TWO;

	    public CmSupplyTypeDisplayBillLookup HUNDRED_SIX;

	    public CmSupplyTypeDisplayBillLookup SIXTY_TWO_T;

	    public CmSupplyTypeDisplayBillLookup SEVENTY_U;

	    public CmSupplyTypeDisplayBillLookup TWENTY_SEVEN;

	    public CmSupplyTypeDisplayBillLookup SEVENTY_EIGHT_U;

	    public CmSupplyTypeDisplayBillLookup ELEVEN_H;

	    public CmSupplyTypeDisplayBillLookup H_FOURTY_ONE;

	    public CmSupplyTypeDisplayBillLookup TWENTY_FOUR_C;

	    public CmSupplyTypeDisplayBillLookup FOURTY_SIX;

	    public CmSupplyTypeDisplayBillLookup TWENTY_THREE;

	    public CmSupplyTypeDisplayBillLookup SIXTY_FIVE;

	    public CmSupplyTypeDisplayBillLookup FOURTY_TWO_A;

	    public CmSupplyTypeDisplayBillLookup H_THIRTEEN;

	    public CmSupplyTypeDisplayBillLookup FOURTY_TWO;

	    public CmSupplyTypeDisplayBillLookup EIGHTY;

	    public CmSupplyTypeDisplayBillLookup H_TWENTY_FIVE;

	    public CmSupplyTypeDisplayBillLookup SIXTY_ONE;

	    public CmSupplyTypeDisplayBillLookup HUNDRED_FIVE;

	    public CmSupplyTypeDisplayBillLookup FIFTY_EIGHT;

	    public CmSupplyTypeDisplayBillLookup SEVENTY_SEVEN_R;

	    public CmSupplyTypeDisplayBillLookup NINTY_SIX;

	    public CmSupplyTypeDisplayBillLookup ELEVEN_G;

	    public CmSupplyTypeDisplayBillLookup TWENTY_FOUR_B;

	    public CmSupplyTypeDisplayBillLookup TWELVE;

	    public CmSupplyTypeDisplayBillLookup THIRTY_FIVE;

	    public CmSupplyTypeDisplayBillLookup FIFTY_FOUR;

	    public CmSupplyTypeDisplayBillLookup H_TWELVE;

	    public CmSupplyTypeDisplayBillLookup THIRTY_ONE;

	    public CmSupplyTypeDisplayBillLookup FIFTY;

	    public CmSupplyTypeDisplayBillLookup SEVENTY_THREE;

	    public CmSupplyTypeDisplayBillLookup NINTY_TWO;

	    public CmSupplyTypeDisplayBillLookup TWENTY_EIGHT;

	    public CmSupplyTypeDisplayBillLookup FOURTY_SEVEN;

	    public CmSupplyTypeDisplayBillLookup H_TWENTY_TWO_T;

	    public CmSupplyTypeDisplayBillLookup HUNDRED_FOUR;

	    public CmSupplyTypeDisplayBillLookup SEVENTY_NINE_U;

	    public CmSupplyTypeDisplayBillLookup ELEVEN_F;

	    public CmSupplyTypeDisplayBillLookup TWENTY_FOUR;

	    public CmSupplyTypeDisplayBillLookup FOURTY_THREE;

	    public CmSupplyTypeDisplayBillLookup SIXTY_SIX;

	    public CmSupplyTypeDisplayBillLookup H_ELEVEN;

	    public CmSupplyTypeDisplayBillLookup TWENTY;

	    public CmSupplyTypeDisplayBillLookup SIXTY_TWO;

	    public CmSupplyTypeDisplayBillLookup EIGHTY_ONE;

	    public CmSupplyTypeDisplayBillLookup SEVENTY_R;

	    public CmSupplyTypeDisplayBillLookup THIRTY_SIX;

	    public CmSupplyTypeDisplayBillLookup H_TWENTY_ONE_T;

	    public CmSupplyTypeDisplayBillLookup SEVENTEEN;

	    public CmSupplyTypeDisplayBillLookup SEVENTY_EIGHT_R;

	    public CmSupplyTypeDisplayBillLookup HUNDRED_THREE;

	    public CmSupplyTypeDisplayBillLookup THITY_TWO;

	    public CmSupplyTypeDisplayBillLookup THIRTEEN;

	    public CmSupplyTypeDisplayBillLookup H_TWENTY_TWO;

	    public CmSupplyTypeDisplayBillLookup FIFTY_FIVE;

	    public CmSupplyTypeDisplayBillLookup SEVENTY_FOUR;

	    public CmSupplyTypeDisplayBillLookup FIFTY_ONE;

	    public CmSupplyTypeDisplayBillLookup NINTY_THREE;

	    public CmSupplyTypeDisplayBillLookup SEVENTY_SIX_U;

	    public CmSupplyTypeDisplayBillLookup TWENTY_FIVE;

	    public CmSupplyTypeDisplayBillLookup FOURTY_EIGHT;

	    public CmSupplyTypeDisplayBillLookup HUNDRED_TWO;

	    public CmSupplyTypeDisplayBillLookup SIXTY_SEVEN;

	    public CmSupplyTypeDisplayBillLookup H_TWENTY_ONE;

	    public CmSupplyTypeDisplayBillLookup FOURTY_FOUR;

	    public CmSupplyTypeDisplayBillLookup SIXTY_THREE;

	    public CmSupplyTypeDisplayBillLookup FOURTY_A;

	    public CmSupplyTypeDisplayBillLookup FOURTY;

	    public CmSupplyTypeDisplayBillLookup EIGHTY_TWO;

	    public CmSupplyTypeDisplayBillLookup EIGHTEEN;

	    public CmSupplyTypeDisplayBillLookup THIRTY_SEVEN;

	    public CmSupplyTypeDisplayBillLookup FOURTEEN;

	    public CmSupplyTypeDisplayBillLookup SEVENTY_NINE_R;

	    public CmSupplyTypeDisplayBillLookup HUNDRED_ONE;

	    public CmSupplyTypeDisplayBillLookup NINTY_FOUR;

	    /**
	     * Filled from "10  ". FORTEN_G shares the same digits but is fetched with "10G ", so the
	     * two fields are looked up with different strings.
	     */
	    public CmSupplyTypeDisplayBillLookup FOR_TEN_A_TEN_B;

	    public CmSupplyTypeDisplayBillLookup THIRTY_THREE;

	    public CmSupplyTypeDisplayBillLookup FIFTY_SIX;

	    public CmSupplyTypeDisplayBillLookup H_THIRTY_TWO;

	    public CmSupplyTypeDisplayBillLookup FIFTY_TWO;

	    public CmSupplyTypeDisplayBillLookup SEVENTY_FIVE;

	    public CmSupplyTypeDisplayBillLookup NINTY;

	    public CmSupplyTypeDisplayBillLookup ELEVEN_C;

	    public CmSupplyTypeDisplayBillLookup FIFTY_TWO_A;

	    public CmSupplyTypeDisplayBillLookup H_SIXTEEN;

	    public CmSupplyTypeDisplayBillLookup TWENTY_SIX;

	    public CmSupplyTypeDisplayBillLookup ONE_HUNDRED;

	    public CmSupplyTypeDisplayBillLookup SEVENTY_SEVEN_U;

	    public CmSupplyTypeDisplayBillLookup SIXTY;

	    public CmSupplyTypeDisplayBillLookup EIGHTY_THREE;

	    public CmSupplyTypeDisplayBillLookup TWENTY_TWO;

	    public CmSupplyTypeDisplayBillLookup FOURTY_FIVE;

	    public CmSupplyTypeDisplayBillLookup SIXTY_EIGHT;

	    public CmSupplyTypeDisplayBillLookup H_THIRTY_ONE;

	    public CmSupplyTypeDisplayBillLookup H_FOURTY_THREE;

	    public CmSupplyTypeDisplayBillLookup FOURTY_ONE;

	    public CmSupplyTypeDisplayBillLookup SIXTY_FOUR;

	    public CmSupplyTypeDisplayBillLookup H_FIFTEEN;

	    public CmSupplyTypeDisplayBillLookup ELEVEN_B;

	    public CmSupplyTypeDisplayBillLookup FOURTY_ONE_A;

	    public CmSupplyTypeDisplayBillLookup NINETEEN;

	    public CmSupplyTypeDisplayBillLookup HUNDRED_SEVEN;

	    public CmSupplyTypeDisplayBillLookup FIFTEEN;

	    public CmSupplyTypeDisplayBillLookup THIRTY_EIGHT;

	    public CmSupplyTypeDisplayBillLookup H_TWENTY_FIVE_T;

	    /**
	     * Assigned last in initialize(). If an earlier getLookupInstance call throws, this field
	     * and any others after the failing line keep their previous value, which is null on a
	     * first call.
	     */
	    public CmSupplyTypeDisplayBillLookup SEVENTY_SIX_R;

	    /**
	     * Assigns each field with one LookupHelper.getLookupInstance call, passing this
	     * interface's class and a code string, in declaration order. Calling the method again
	     * repeats all of the calls and overwrites the earlier references. If a call throws, the
	     * assignments after it do not run.
	     */
	    public void initialize() {
	      // Codes are passed exactly as written, including trailing spaces. "10G " is four
	      // characters, and trimming it to "10G" would pass a different string to LookupHelper.
	      this.FORTEN_G = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "10G ");
	      // Two-digit codes carry two trailing spaces to fill four characters: "95" plus two
	      // spaces gives "95  ".
	      this.NINTY_FIVE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "95  ");
	      this.ELEVEN_A = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "11A ");
	      this.FIFTY_SEVEN_A = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "57A ");
	      // Codes for H fields keep the H as their first character. For example, "H42 " is the H,
	      // two digits and a single trailing space.
	      this.H_FOURTY_TWO = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "H42 ");
	      this.ELEVEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "11  ");
	      this.FIFTY_SEVEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "57  ");
	      this.THIRTY_FOUR = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "34  ");
	      this.EIGHTY_B = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "80B ");
	      this.FIFTY_THREE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "53  ");
	      this.NINTY_ONE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "91  ");
	      this.H_FOURTEEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "H14 ");
	      this.TWENTY_FOUR_D = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "24D ");
	      this.THIRTY = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "30  ");
	      this.SEVENTY_TWO = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "72  ");
	      // Three-digit codes need one trailing space: "106 " is three digits plus one space, four
	      // characters in total.
	      this.HUNDRED_SIX = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "106 ");
	      this.SIXTY_TWO_T = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "62T ");
	      this.SEVENTY_U = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "70U ");
	      this.TWENTY_SEVEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "27  ");
	      this.SEVENTY_EIGHT_U = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "78U ");
	      this.ELEVEN_H = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "11H ");
	      this.H_FOURTY_ONE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "H41 ");
	      this.TWENTY_FOUR_C = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "24C ");
	      this.FOURTY_SIX = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "46  ");
	      this.TWENTY_THREE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "23  ");
	      this.SIXTY_FIVE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "65  ");
	      this.FOURTY_TWO_A = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "42A ");
	      this.H_THIRTEEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "H13 ");
	      this.FOURTY_TWO = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "42  ");
	      this.EIGHTY = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "80  ");
	      this.H_TWENTY_FIVE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "H25 ");
	      this.SIXTY_ONE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "61  ");
	      this.HUNDRED_FIVE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "105 ");
	      this.FIFTY_EIGHT = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "58  ");
	      this.SEVENTY_SEVEN_R = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "77R ");
	      this.NINTY_SIX = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "96  ");
	      this.ELEVEN_G = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "11G ");
	      this.TWENTY_FOUR_B = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "24B ");
	      this.TWELVE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "12  ");
	      this.THIRTY_FIVE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "35  ");
	      this.FIFTY_FOUR = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "54  ");
	      this.H_TWELVE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "H12 ");
	      this.THIRTY_ONE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "31  ");
	      this.FIFTY = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "50  ");
	      this.SEVENTY_THREE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "73  ");
	      this.NINTY_TWO = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "92  ");
	      this.TWENTY_EIGHT = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "28  ");
	      this.FOURTY_SEVEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "47  ");
	      // No padding here, since "H22T" already fills four characters. It is a different string
	      // from "H22 ", which H_TWENTY_TWO is fetched with further down.
	      this.H_TWENTY_TWO_T = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "H22T");
	      this.HUNDRED_FOUR = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "104 ");
	      this.SEVENTY_NINE_U = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "79U ");
	      this.ELEVEN_F = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "11F ");
	      this.TWENTY_FOUR = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "24  ");
	      this.FOURTY_THREE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "43  ");
	      this.SIXTY_SIX = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "66  ");
	      this.H_ELEVEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "H11 ");
	      this.TWENTY = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "20  ");
	      this.SIXTY_TWO = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "62  ");
	      this.EIGHTY_ONE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "81  ");
	      this.SEVENTY_R = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "70R ");
	      this.THIRTY_SIX = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "36  ");
	      this.H_TWENTY_ONE_T = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "H21T");
	      this.SEVENTEEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "17  ");
	      this.SEVENTY_EIGHT_R = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "78R ");
	      this.HUNDRED_THREE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "103 ");
	      // THITY_TWO is filled from "32  ". Code reading this instance must use the field name
	      // exactly as declared.
	      this.THITY_TWO = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "32  ");
	      this.THIRTEEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "13  ");
	      this.H_TWENTY_TWO = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "H22 ");
	      this.FIFTY_FIVE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "55  ");
	      this.SEVENTY_FOUR = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "74  ");
	      this.FIFTY_ONE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "51  ");
	      this.NINTY_THREE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "93  ");
	      this.SEVENTY_SIX_U = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "76U ");
	      this.TWENTY_FIVE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "25  ");
	      this.FOURTY_EIGHT = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "48  ");
	      this.HUNDRED_TWO = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "102 ");
	      this.SIXTY_SEVEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "67  ");
	      this.H_TWENTY_ONE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "H21 ");
	      this.FOURTY_FOUR = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "44  ");
	      this.SIXTY_THREE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "63  ");
	      this.FOURTY_A = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "40A ");
	      this.FOURTY = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "40  ");
	      this.EIGHTY_TWO = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "82  ");
	      this.EIGHTEEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "18  ");
	      this.THIRTY_SEVEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "37  ");
	      this.FOURTEEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "14  ");
	      this.SEVENTY_NINE_R = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "79R ");
	      this.HUNDRED_ONE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "101 ");
	      this.NINTY_FOUR = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "94  ");
	      // FOR_TEN_A_TEN_B uses the bare "10  ", distinct from FORTEN_G's "10G " at the top of
	      // this method.
	      this.FOR_TEN_A_TEN_B = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "10  ");
	      this.THIRTY_THREE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "33  ");
	      this.FIFTY_SIX = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "56  ");
	      this.H_THIRTY_TWO = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "H32 ");
	      this.FIFTY_TWO = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "52  ");
	      this.SEVENTY_FIVE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "75  ");
	      this.NINTY = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "90  ");
	      // Letter suffixes sit directly after the digits, so "11C " differs from ELEVEN's "11  "
	      // only in its third character.
	      this.ELEVEN_C = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "11C ");
	      this.FIFTY_TWO_A = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "52A ");
	      this.H_SIXTEEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "H16 ");
	      this.TWENTY_SIX = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "26  ");
	      this.ONE_HUNDRED = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "100 ");
	      this.SEVENTY_SEVEN_U = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "77U ");
	      this.SIXTY = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "60  ");
	      this.EIGHTY_THREE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "83  ");
	      this.TWENTY_TWO = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "22  ");
	      this.FOURTY_FIVE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "45  ");
	      this.SIXTY_EIGHT = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "68  ");
	      this.H_THIRTY_ONE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "H31 ");
	      this.H_FOURTY_THREE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "H43 ");
	      this.FOURTY_ONE = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "41  ");
	      this.SIXTY_FOUR = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "64  ");
	      this.H_FIFTEEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "H15 ");
	      this.ELEVEN_B = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "11B ");
	      this.FOURTY_ONE_A = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "41A ");
	      this.NINETEEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "19  ");
	      this.HUNDRED_SEVEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "107 ");
	      this.FIFTEEN = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "15  ");
	      this.THIRTY_EIGHT = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "38  ");
	      // Like "H21T" and "H22T", "H25T" fills all four characters, while H_TWENTY_FIVE above is
	      // fetched with "H25 ".
	      this.H_TWENTY_FIVE_T = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "H25T");
	      // Final assignment. Only after this line has run has every field of Constants been
	      // assigned by this call.
	      this.SEVENTY_SIX_R = LookupHelper.getLookupInstance(CmSupplyTypeDisplayBillLookup.class, "76R ");
	    }
	  }
	}
