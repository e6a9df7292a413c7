/*
 * Answers yes/no questions about the value held by a component lookup for the field CM-BR-TMPL02.
 * fieldName returns the padded field name, and each is-method compares the inherited getLookup()
 * value with one constant from CMBRTMPL02Lookup.constants using equals. The checks keep no state
 * of their own beyond that inherited value and the shared constants object, so they can be called
 * in any order, and none of them sets a value.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Lookup: CM-BR-TMPL02 (CM-BR-TMPL02)
 */
public class CMBRTMPL02Lookup_Gen extends AbstractComponentLookup<CMBRTMPL02Lookup> {
	/**
	 * Returns the FieldName for Lookup CM-BR-TMPL02
	 * @return the padded lookup field name
	 */	
	public String fieldName() {
		// The name carries trailing spaces up to a fixed width of 30 characters; they are part of
		// the returned string, so a caller matching it with String.equals must keep them rather
		// than trim them.
		return "CM-BR-TMPL02                  ";		
	}
	
	/**
	 * True only when the held value equals NINETY_TWO; if getLookup() returns null the call throws
	 * NullPointerException before any comparison is made.
	 */
	public boolean isNinetyTwo() { 
		// The constant sits on the argument side of equals, so while it is still null this yields
		// false under the equals contract instead of throwing.
		return (getLookup().equals(CMBRTMPL02Lookup.constants.NINETY_TWO));
	}  
	
	/**
	 * Like every check here, it reads getLookup() afresh on each call and caches nothing, so the
	 * answer follows whatever value the lookup holds at that moment.
	 */
	public boolean isNinetyFour() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.NINETY_FOUR));
	}  
	
	/**
	 * H_THIRTY_TWO and THIRTY_TWO are separate constants, so isHThirtyTwo and isThirtyTwo each
	 * test only their own and neither covers the other.
	 */
	public boolean isHThirtyTwo() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.H_THIRTY_TWO));
	}  
	
	public boolean isHundredFour() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.HUNDRED_FOUR));
	}  
	
	public boolean isFourtyNine() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FOURTY_NINE));
	}  
	
	/**
	 * C_FOUR is tested on its own; a value equal to C_FOUR makes isCFour true but not
	 * isNinetyFour, isTwentyFour or any other check whose constant differs.
	 */
	public boolean isCFour() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.C_FOUR));
	}  
	
	public boolean isTwentyFour() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.TWENTY_FOUR));
	}  
	
	public boolean isFourtySeven() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FOURTY_SEVEN));
	}  
	
	public boolean isTwentySix() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.TWENTY_SIX));
	}  
	
	public boolean isFourtyFive() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FOURTY_FIVE));
	}  
	
	public boolean isSixtyEight() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.SIXTY_EIGHT));
	}  
	
	/**
	 * Matches TWENTY alone; TWENTY_TWO, TWENTY_SIX and the other TWENTY_ constants have their own
	 * checks, and no method here tests a group of values.
	 */
	public boolean isTwenty() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.TWENTY));
	}  
	
	public boolean isFourtyThree() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FOURTY_THREE));
	}  
	
	public boolean isTwentyTwo() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.TWENTY_TWO));
	}  
	
	public boolean isFourtyOne() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FOURTY_ONE));
	}  
	
	public boolean isSixtyFour() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.SIXTY_FOUR));
	}  
	
	public boolean isHThirteen() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.H_THIRTEEN));
	}  
	
	public boolean isHTwentyFive() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.H_TWENTY_FIVE));
	}  
	
	public boolean isSixtyTwo() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.SIXTY_TWO));
	}  
	
	/**
	 * ELEVEN_F, ELEVEN_G, ELEVEN_H, ELEVEN and H_ELEVEN are five separate constants; isEleven
	 * tests only ELEVEN, so a value equal to a lettered variant makes it true only if that
	 * constant also equals ELEVEN.
	 */
	public boolean isElevenF() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.ELEVEN_F));
	}  
	
	/**
	 * FOURTY_ONE_A stands apart from FOURTY_ONE and H_FOURTY_ONE; each of the three checks tests
	 * just its own constant.
	 */
	public boolean isFourtyOneA() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FOURTY_ONE_A));
	}  
	
	public boolean isEightyThree() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.EIGHTY_THREE));
	}  
	
	/**
	 * Comparisons go through equals on lookup instances, not numbers, so nothing here implies an
	 * order or range between SIXTY, SIXTY_ONE and SIXTY_EIGHT.
	 */
	public boolean isSixty() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.SIXTY));
	}  
	
	public boolean isEightyOne() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.EIGHTY_ONE));
	}  
	
	public boolean isHFourtyOne() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.H_FOURTY_ONE));
	}  
	
	public boolean isHTwentyOne() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.H_TWENTY_ONE));
	}  
	
	public boolean isCThree() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.C_THREE));
	}  
	
	public boolean isHundredThree() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.HUNDRED_THREE));
	}  
	
	/**
	 * The methods are not laid out in numeric order; their position carries no meaning, and each
	 * is independent of the others.
	 */
	public boolean isSixteen() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.SIXTEEN));
	}  
	
	public boolean isThirtyEight() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.THIRTY_EIGHT));
	}  
	
	public boolean isHundredSeven() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.HUNDRED_SEVEN));
	}  
	
	public boolean isThirteen() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.THIRTEEN));
	}  
	
	public boolean isThirtyFour() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.THIRTY_FOUR));
	}  
	
	public boolean isFifteen() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FIFTEEN));
	}  
	
	public boolean isThirtySix() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.THIRTY_SIX));
	}  
	
	public boolean isHTwentyTwo() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.H_TWENTY_TWO));
	}  
	
	public boolean isThirty() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.THIRTY));
	}  
	
	public boolean isEleven() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.ELEVEN));
	}  
	
	public boolean isThirtyTwo() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.THIRTY_TWO));
	}  
	
	/**
	 * When every constant holds a distinct value, at most one check in this class returns true for
	 * a given lookup, since each tests equality with a single constant.
	 */
	public boolean isSeventyFour() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.SEVENTY_FOUR));
	}  
	
	public boolean isHFourteen() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.H_FOURTEEN));
	}  
	
	public boolean isFiftyOne() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FIFTY_ONE));
	}  
	
	public boolean isSeventyTwo() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.SEVENTY_TWO));
	}  
	
	public boolean isSeventy() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.SEVENTY));
	}  
	
	public boolean isNinetyOne() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.NINETY_ONE));
	}  
	
	public boolean isNinetyThree() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.NINETY_THREE));
	}  
	
	public boolean isEightyB() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.EIGHTY_B));
	}  
	
	public boolean isNinetyFive() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.NINETY_FIVE));
	}  
	
	public boolean isHFourtyTwo() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.H_FOURTY_TWO));
	}  
	
	public boolean isHundredTwo() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.HUNDRED_TWO));
	}  
	
	public boolean isHundredSix() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.HUNDRED_SIX));
	}  
	
	/**
	 * SIXTY_TWO_T is a constant of its own; isSixtyTwo does not report it unless both constants
	 * are equal.
	 */
	public boolean isSixtyTwoT() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.SIXTY_TWO_T));
	}  
	
	public boolean isTwentySeven() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.TWENTY_SEVEN));
	}  
	
	/**
	 * H_TWENTY_ONE_T is separate from H_TWENTY_ONE; a caller accepting either must call both
	 * checks.
	 */
	public boolean isHTwentyOneT() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.H_TWENTY_ONE_T));
	}  
	
	public boolean isTwentyThree() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.TWENTY_THREE));
	}  
	
	public boolean isFourtyEight() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FOURTY_EIGHT));
	}  
	
	public boolean isTwentyFive() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.TWENTY_FIVE));
	}  
	
	public boolean isFourtySix() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FOURTY_SIX));
	}  
	
	public boolean isSixtySeven() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.SIXTY_SEVEN));
	}  
	
	/**
	 * H_FOURTY_TWO_T, H_FOURTY_TWO, FOURTY_TWO_A and FOURTY_TWO are four constants with four
	 * separate checks.
	 */
	public boolean isHFourtyTwoT() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.H_FOURTY_TWO_T));
	}  
	
	public boolean isHEleven() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.H_ELEVEN));
	}  
	
	public boolean isFourtyFour() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FOURTY_FOUR));
	}  
	
	public boolean isSixtyFive() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.SIXTY_FIVE));
	}  
	
	public boolean isFourtyTwoA() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FOURTY_TWO_A));
	}  
	
	public boolean isFourtyTwo() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FOURTY_TWO));
	}  
	
	public boolean isSixtyThree() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.SIXTY_THREE));
	}  
	
	/**
	 * Tests FOURTY_A only; isFourty stays false for such a value unless the two constants are
	 * equal.
	 */
	public boolean isFourtyA() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FOURTY_A));
	}  
	
	public boolean isHFifteen() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.H_FIFTEEN));
	}  
	
	public boolean isFourty() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FOURTY));
	}  
	
	public boolean isSixtyOne() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.SIXTY_ONE));
	}  
	
	public boolean isEightyTwo() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.EIGHTY_TWO));
	}  
	
	public boolean isEighty() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.EIGHTY));
	}  
	
	public boolean isElevenH() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.ELEVEN_H));
	}  
	
	public boolean isHThirtyOne() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.H_THIRTY_ONE));
	}  
	
	public boolean isHFourtyThree() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.H_FOURTY_THREE));
	}  
	
	public boolean isHundredOne() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.HUNDRED_ONE));
	}  
	
	public boolean isHundredFive() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.HUNDRED_FIVE));
	}  
	
	public boolean isEighteen() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.EIGHTEEN));
	}  
	
	public boolean isTwelve() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.TWELVE));
	}  
	
	public boolean isThirtyFive() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.THIRTY_FIVE));
	}  
	
	/**
	 * H_TWENTY_TWO_T pairs with H_TWENTY_TWO the way H_TWENTY_ONE_T pairs with H_TWENTY_ONE: two
	 * constants, two independent checks.
	 */
	public boolean isHTwentyTwoT() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.H_TWENTY_TWO_T));
	}  
	
	public boolean isFourteen() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FOURTEEN));
	}  
	
	public boolean isThirtySeven() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.THIRTY_SEVEN));
	}  
	
	public boolean isThirtyOne() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.THIRTY_ONE));
	}  
	
	public boolean isHTwelve() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.H_TWELVE));
	}  
	
	public boolean isTen() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.TEN));
	}  
	
	/**
	 * TWENTY_FOUR_B is checked apart from TWENTY_FOUR, in the same way EIGHTY_B is checked apart
	 * from EIGHTY.
	 */
	public boolean isTwentyFourB() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.TWENTY_FOUR_B));
	}  
	
	public boolean isThirtyThree() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.THIRTY_THREE));
	}  
	
	/**
	 * Each method names its constant directly, so a new check compiles only once
	 * CMBRTMPL02Lookup.constants has a field of that name.
	 */
	public boolean isFiftyTwo() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FIFTY_TWO));
	}  
	
	public boolean isSeventyFive() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.SEVENTY_FIVE));
	}  
	
	public boolean isElevenG() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.ELEVEN_G));
	}  
	
	public boolean isFifty() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.FIFTY));
	}  
	
	public boolean isSeventyThree() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.SEVENTY_THREE));
	}  
	
	public boolean isHSixteen() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.H_SIXTEEN));
	}  
	
	/**
	 * A value equal to none of the constants makes every is-method return false; the class has no
	 * catch-all check, so callers must handle that case themselves.
	 */
	public boolean isNinety() { 
		return (getLookup().equals(CMBRTMPL02Lookup.constants.NINETY));
	}  
	
}
