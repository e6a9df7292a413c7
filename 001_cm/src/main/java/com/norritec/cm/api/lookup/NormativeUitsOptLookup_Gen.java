/*
 * Exposes the coded field UNIT_OPT_TYP_FLG as a set of yes/no checks built on
 * AbstractComponentLookup. fieldName() gives the field name the base class works with. Every isX
 * method gets the current value through the inherited getLookup() and tests it with equals against
 * one entry of the shared NormativeUitsOptLookup.constants object. The class holds no state of its
 * own: results depend only on what the base class and that constants object hold at the moment of
 * the call.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * The type argument ties getLookup() to NormativeUitsOptLookup values, so every comparison below
 * is between that type and the constants of the same interface. Adding a check means adding a
 * constant there and a method here that follows the same equals pattern.
 */
public class NormativeUitsOptLookup_Gen extends AbstractComponentLookup<NormativeUitsOptLookup> {

  @Override
  public String fieldName() {
    return "UNIT_OPT_TYP_FLG              ";
  }

  /**
   * Reads NormativeUitsOptLookup.constants.NINTY on every call instead of caching it, so the
   * answer follows whatever that constant holds at call time. The equals method of the held value
   * decides the match.
   */
  public boolean isNinty() {
    return getLookup().equals(NormativeUitsOptLookup.constants.NINTY);
  }

  /**
   * Matches FIFTY_TWO_A only. The value tested by isFiftyTwo is a separate constant, so a caller
   * that wants either one has to call both methods.
   */
  public boolean isFiftyTwoA() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FIFTY_TWO_A);
  }

  public boolean isFiftyTwo() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FIFTY_TWO);
  }

  public boolean isSeventyThree() {
    return getLookup().equals(NormativeUitsOptLookup.constants.SEVENTY_THREE);
  }

  /**
   * This is one of the ELEVEN_ checks with a letter suffix (A, B, C, F, G, H). Each compares
   * against its own constant, and none matches on the shared prefix.
   */
  public boolean isElevenG() {
    return getLookup().equals(NormativeUitsOptLookup.constants.ELEVEN_G);
  }

  public boolean isFiftyfour() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FIFTYFOUR);
  }

  public boolean isSeventyFive() {
    return getLookup().equals(NormativeUitsOptLookup.constants.SEVENTY_FIVE);
  }

  public boolean isNintySix() {
    return getLookup().equals(NormativeUitsOptLookup.constants.NINTY_SIX);
  }

  /**
   * Compares against the single constant FOR_TEN_A_TEN_B as one value. It is independent of
   * isForTenG, which reads its own constant.
   */
  public boolean isForTenATenB() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FOR_TEN_A_TEN_B);
  }

  public boolean isThirtyOne() {
    return getLookup().equals(NormativeUitsOptLookup.constants.THIRTY_ONE);
  }

  public boolean isNintyFour() {
    return getLookup().equals(NormativeUitsOptLookup.constants.NINTY_FOUR);
  }

  public boolean isElevenC() {
    return getLookup().equals(NormativeUitsOptLookup.constants.ELEVEN_C);
  }

  public boolean isFifty() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FIFTY);
  }

  public boolean isNintyTwo() {
    return getLookup().equals(NormativeUitsOptLookup.constants.NINTY_TWO);
  }

  public boolean isFourteen() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FOURTEEN);
  }

  public boolean isThirtyFive() {
    return getLookup().equals(NormativeUitsOptLookup.constants.THIRTY_FIVE);
  }

  /**
   * Like the other TWENTY_FOUR variants (plain, B, C, D), this is an exact match on one constant.
   * A value equal to TWENTY_FOUR_B therefore makes isTwentyFour true only if TWENTY_FOUR equals it
   * too.
   */
  public boolean isTwentyFourB() {
    return getLookup().equals(NormativeUitsOptLookup.constants.TWENTY_FOUR_B);
  }

  public boolean isTwelve() {
    return getLookup().equals(NormativeUitsOptLookup.constants.TWELVE);
  }

  public boolean isThirtyThree() {
    return getLookup().equals(NormativeUitsOptLookup.constants.THIRTY_THREE);
  }

  public boolean isEighteen() {
    return getLookup().equals(NormativeUitsOptLookup.constants.EIGHTEEN);
  }

  public boolean isFiftySix() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FIFTY_SIX);
  }

  public boolean isThirtySeven() {
    return getLookup().equals(NormativeUitsOptLookup.constants.THIRTY_SEVEN);
  }

  public boolean isFiftyEight() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FIFTY_EIGHT);
  }

  public boolean isHundredFive() {
    return getLookup().equals(NormativeUitsOptLookup.constants.HUNDRED_FIVE);
  }

  public boolean isHundredOne() {
    return getLookup().equals(NormativeUitsOptLookup.constants.HUNDRED_ONE);
  }

  /**
   * FOURTY_A, FOURTY_ONE_A and FOURTY_TWO_A each have their own check. A value that equals one of
   * them does not make isFourty, isFourtyOne or isFourtyTwo true unless those constants are also
   * equal to it.
   */
  public boolean isFourtyA() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FOURTY_A);
  }

  public boolean isSixtyThree() {
    return getLookup().equals(NormativeUitsOptLookup.constants.SIXTY_THREE);
  }

  public boolean isElevenH() {
    return getLookup().equals(NormativeUitsOptLookup.constants.ELEVEN_H);
  }

  public boolean isSixtyFive() {
    return getLookup().equals(NormativeUitsOptLookup.constants.SIXTY_FIVE);
  }

  public boolean isTwentyFourC() {
    return getLookup().equals(NormativeUitsOptLookup.constants.TWENTY_FOUR_C);
  }

  public boolean isFourtyTwo() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FOURTY_TWO);
  }

  public boolean isEighty() {
    return getLookup().equals(NormativeUitsOptLookup.constants.EIGHTY);
  }

  public boolean isFourtyTwoA() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FOURTY_TWO_A);
  }

  public boolean isFourty() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FOURTY);
  }

  public boolean isSixtyOne() {
    return getLookup().equals(NormativeUitsOptLookup.constants.SIXTY_ONE);
  }

  public boolean isEightyTwo() {
    return getLookup().equals(NormativeUitsOptLookup.constants.EIGHTY_TWO);
  }

  public boolean isTwentyFive() {
    return getLookup().equals(NormativeUitsOptLookup.constants.TWENTY_FIVE);
  }

  public boolean isFourtySix() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FOURTY_SIX);
  }

  public boolean isTwentyThree() {
    return getLookup().equals(NormativeUitsOptLookup.constants.TWENTY_THREE);
  }

  public boolean isFourtyFour() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FOURTY_FOUR);
  }

  public boolean isSixtySeven() {
    return getLookup().equals(NormativeUitsOptLookup.constants.SIXTY_SEVEN);
  }

  public boolean isTwentySeven() {
    return getLookup().equals(NormativeUitsOptLookup.constants.TWENTY_SEVEN);
  }

  public boolean isFourtyEight() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FOURTY_EIGHT);
  }

  public boolean isHundredSix() {
    return getLookup().equals(NormativeUitsOptLookup.constants.HUNDRED_SIX);
  }

  /**
   * Exact match on SIXTY_TWO_T. isSixtyTwo reads a different constant, so code that treats both
   * alike must test both.
   */
  public boolean isSixtyTwoT() {
    return getLookup().equals(NormativeUitsOptLookup.constants.SIXTY_TWO_T);
  }

  public boolean isHundredTwo() {
    return getLookup().equals(NormativeUitsOptLookup.constants.HUNDRED_TWO);
  }

  public boolean isEightyB() {
    return getLookup().equals(NormativeUitsOptLookup.constants.EIGHTY_B);
  }

  public boolean isFiftyOne() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FIFTY_ONE);
  }

  public boolean isSeventyFour() {
    return getLookup().equals(NormativeUitsOptLookup.constants.SEVENTY_FOUR);
  }

  public boolean isForTenG() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FOR_TEN_G);
  }

  public boolean isFiftythree() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FIFTYTHREE);
  }

  public boolean isNintyFive() {
    return getLookup().equals(NormativeUitsOptLookup.constants.NINTY_FIVE);
  }

  public boolean isTwentyFourD() {
    return getLookup().equals(NormativeUitsOptLookup.constants.TWENTY_FOUR_D);
  }

  public boolean isThityTwo() {
    return getLookup().equals(NormativeUitsOptLookup.constants.THITY_TWO);
  }

  public boolean isNintyThree() {
    return getLookup().equals(NormativeUitsOptLookup.constants.NINTY_THREE);
  }

  public boolean isElevenA() {
    return getLookup().equals(NormativeUitsOptLookup.constants.ELEVEN_A);
  }

  public boolean isThirty() {
    return getLookup().equals(NormativeUitsOptLookup.constants.THIRTY);
  }

  public boolean isSeventyTwo() {
    return getLookup().equals(NormativeUitsOptLookup.constants.SEVENTY_TWO);
  }

  public boolean isNintyOne() {
    return getLookup().equals(NormativeUitsOptLookup.constants.NINTY_ONE);
  }

  public boolean isThirteen() {
    return getLookup().equals(NormativeUitsOptLookup.constants.THIRTEEN);
  }

  public boolean isThirtySix() {
    return getLookup().equals(NormativeUitsOptLookup.constants.THIRTY_SIX);
  }

  /**
   * This is the plain ELEVEN check. A value equal to any of ELEVEN_A to ELEVEN_H makes it true
   * only if that value also equals ELEVEN.
   */
  public boolean isEleven() {
    return getLookup().equals(NormativeUitsOptLookup.constants.ELEVEN);
  }

  public boolean isThirtyFour() {
    return getLookup().equals(NormativeUitsOptLookup.constants.THIRTY_FOUR);
  }

  public boolean isSeventeen() {
    return getLookup().equals(NormativeUitsOptLookup.constants.SEVENTEEN);
  }

  public boolean isFiftyfive() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FIFTYFIVE);
  }

  /**
   * FIFTY_SEVEN_A and FIFTY_SEVEN are read separately. Of the two, this method answers only for
   * the suffixed constant.
   */
  public boolean isFiftySevenA() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FIFTY_SEVEN_A);
  }

  public boolean isFifteen() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FIFTEEN);
  }

  public boolean isThirtyEight() {
    return getLookup().equals(NormativeUitsOptLookup.constants.THIRTY_EIGHT);
  }

  public boolean isFiftySeven() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FIFTY_SEVEN);
  }

  public boolean isHundredSeven() {
    return getLookup().equals(NormativeUitsOptLookup.constants.HUNDRED_SEVEN);
  }

  public boolean isNineteen() {
    return getLookup().equals(NormativeUitsOptLookup.constants.NINETEEN);
  }

  public boolean isHundredThree() {
    return getLookup().equals(NormativeUitsOptLookup.constants.HUNDRED_THREE);
  }

  public boolean isElevenF() {
    return getLookup().equals(NormativeUitsOptLookup.constants.ELEVEN_F);
  }

  public boolean isSixtyTwo() {
    return getLookup().equals(NormativeUitsOptLookup.constants.SIXTY_TWO);
  }

  public boolean isSixtyFour() {
    return getLookup().equals(NormativeUitsOptLookup.constants.SIXTY_FOUR);
  }

  public boolean isElevenB() {
    return getLookup().equals(NormativeUitsOptLookup.constants.ELEVEN_B);
  }

  public boolean isTwenty() {
    return getLookup().equals(NormativeUitsOptLookup.constants.TWENTY);
  }

  public boolean isFourtyThree() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FOURTY_THREE);
  }

  public boolean isEightyOne() {
    return getLookup().equals(NormativeUitsOptLookup.constants.EIGHTY_ONE);
  }

  public boolean isFourtyOne() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FOURTY_ONE);
  }

  public boolean isSixty() {
    return getLookup().equals(NormativeUitsOptLookup.constants.SIXTY);
  }

  public boolean isEightyThree() {
    return getLookup().equals(NormativeUitsOptLookup.constants.EIGHTY_THREE);
  }

  /**
   * Exact match on FOURTY_ONE_A. It is independent of isFourtyOne and isFourtyA, which read
   * different constants.
   */
  public boolean isFourtyOneA() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FOURTY_ONE_A);
  }

  public boolean isTwentyFour() {
    return getLookup().equals(NormativeUitsOptLookup.constants.TWENTY_FOUR);
  }

  public boolean isFourtySeven() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FOURTY_SEVEN);
  }

  public boolean isTwentyTwo() {
    return getLookup().equals(NormativeUitsOptLookup.constants.TWENTY_TWO);
  }

  public boolean isFourtyFive() {
    return getLookup().equals(NormativeUitsOptLookup.constants.FOURTY_FIVE);
  }

  public boolean isSixtySix() {
    return getLookup().equals(NormativeUitsOptLookup.constants.SIXTY_SIX);
  }

  public boolean isTwentyEight() {
    return getLookup().equals(NormativeUitsOptLookup.constants.TWENTY_EIGHT);
  }

  public boolean isTwentySix() {
    return getLookup().equals(NormativeUitsOptLookup.constants.TWENTY_SIX);
  }

  public boolean isSixtyEight() {
    return getLookup().equals(NormativeUitsOptLookup.constants.SIXTY_EIGHT);
  }

  /**
   * Every predicate in this class only reads getLookup() and one constant and writes nothing here.
   * Any number of them can be called in any order on the same instance without changing one
   * another's results.
   */
  public boolean isHundredFour() {
    return getLookup().equals(NormativeUitsOptLookup.constants.HUNDRED_FOUR);
  }

}
