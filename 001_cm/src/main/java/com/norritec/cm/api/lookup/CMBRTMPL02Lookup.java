/*
 * Declares a typed family of lookup values: an interface extending Lookup, with a long run of
 * no-argument boolean is* predicates and a nested Constants holder whose public fields carry
 * matching upper-case names. Callers reach the values through the shared constants field, a single
 * Constants object created when the interface is initialized. Its fields stay null until
 * initialize() runs, and initialize() fills each one by asking LookupHelper.getLookupInstance for
 * an instance of this interface keyed by a four-character ID string. So initialize() must be
 * called before any field of constants is read, and the predicates' answers come from whatever
 * class implements this interface.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Extending Lookup lets instances of this type go wherever the base lookup type is expected, while
 * the is* methods give callers a named yes/no test for each value.
 */
public interface CMBRTMPL02Lookup extends Lookup {
	
	/**
	 * Interface fields are implicitly public, static and final, so every user shares this one
	 * holder. The reference can never be replaced, but the holder's own fields are plain mutable
	 * fields and are reassigned in place by initialize().
	 */
	static Constants constants = new Constants();
	
	/**
	 * Abstract, like every is* method here: the result comes from the implementing class. Each
	 * predicate's name lines up with a field in Constants, such as isNinetyTwo with NINETY_TWO,
	 * which keeps the two lists easy to cross-check when one is edited.
	 */
	boolean isNinetyTwo();
	
	boolean isNinetyFour();
	
	boolean isHThirtyTwo();
	
	boolean isHundredFour();
	
	boolean isFourtyNine();
	
	boolean isCFour();
	
	boolean isTwentyFour();
	
	boolean isFourtySeven();
	
	boolean isTwentySix();
	
	boolean isFourtyFive();
	
	boolean isSixtyEight();
	
	boolean isTwenty();
	
	boolean isFourtyThree();
	
	boolean isTwentyTwo();
	
	boolean isFourtyOne();
	
	boolean isSixtyFour();
	
	boolean isHThirteen();
	
	boolean isHTwentyFive();
	
	boolean isSixtyTwo();
	
	boolean isElevenF();
	
	boolean isFourtyOneA();
	
	boolean isEightyThree();
	
	boolean isSixty();
	
	boolean isEightyOne();
	
	boolean isHFourtyOne();
	
	boolean isHTwentyOne();
	
	boolean isCThree();
	
	boolean isHundredThree();
	
	boolean isSixteen();
	
	boolean isThirtyEight();
	
	boolean isHundredSeven();
	
	boolean isThirteen();
	
	boolean isThirtyFour();
	
	boolean isFifteen();
	
	boolean isThirtySix();
	
	boolean isHTwentyTwo();
	
	boolean isThirty();
	
	boolean isEleven();
	
	boolean isThirtyTwo();
	
	boolean isSeventyFour();
	
	boolean isHFourteen();
	
	boolean isFiftyOne();
	
	boolean isSeventyTwo();
	
	boolean isSeventy();
	
	boolean isNinetyOne();
	
	/**
	 * The predicates are declared in the same order as the Constants fields, so a value added to
	 * one list can be slotted into the other at the matching position.
	 */
	boolean isNinetyThree();
	
	boolean isEightyB();
	
	boolean isNinetyFive();
	
	boolean isHFourtyTwo();
	
	boolean isHundredTwo();
	
	boolean isHundredSix();
	
	boolean isSixtyTwoT();
	
	boolean isTwentySeven();
	
	boolean isHTwentyOneT();
	
	boolean isTwentyThree();
	
	boolean isFourtyEight();
	
	boolean isTwentyFive();
	
	boolean isFourtySix();
	
	boolean isSixtySeven();
	
	boolean isHFourtyTwoT();
	
	boolean isHEleven();
	
	boolean isFourtyFour();
	
	boolean isSixtyFive();
	
	boolean isFourtyTwoA();
	
	boolean isFourtyTwo();
	
	boolean isSixtyThree();
	
	boolean isFourtyA();
	
	boolean isHFifteen();
	
	boolean isFourty();
	
	boolean isSixtyOne();
	
	/**
	 * Predicates with a letter suffix, such as isEightyB or isElevenH, are separate methods from
	 * the plain-number ones, so each lettered variant needs its own implementation.
	 */
	boolean isEightyTwo();
	
	boolean isEighty();
	
	boolean isElevenH();
	
	boolean isHThirtyOne();
	
	boolean isHFourtyThree();
	
	boolean isHundredOne();
	
	boolean isHundredFive();
	
	boolean isEighteen();
	
	boolean isTwelve();
	
	boolean isThirtyFive();
	
	boolean isHTwentyTwoT();
	
	boolean isFourteen();
	
	boolean isThirtySeven();
	
	boolean isThirtyOne();
	
	boolean isHTwelve();
	
	boolean isTen();
	
	boolean isTwentyFourB();
	
	boolean isThirtyThree();
	
	boolean isFiftyTwo();
	
	boolean isSeventyFive();
	
	boolean isElevenG();
	
	boolean isFifty();
	
	boolean isSeventyThree();
	
	boolean isHSixteen();
	
	/**
	 * Last predicate. A new lookup value needs a predicate here, a field in Constants and an
	 * assignment in initialize(), or the field will stay null.
	 */
	boolean isNinety();
	
	/**
	 * Plain holder with no constructor logic, so every field starts out null under Java's default
	 * for object references. The fields are public and non-final so that initialize() can assign
	 * them after the holder already exists.
	 */
	class Constants {
		/**
		 * The trailing comment on each field gives the exact ID string that initialize() passes
		 * for it. IDs are four characters wide: '92  ' is two digits followed by two spaces, for a
		 * length of 4. The padding is passed on unchanged, so a new ID should keep the same width.
		 */
		public CMBRTMPL02Lookup NINETY_TWO; // ID= '92  '
		public CMBRTMPL02Lookup NINETY_FOUR; // ID= '94  '
		/**
		 * IDs with a letter prefix use three visible characters and one trailing space, so 'H32 '
		 * still comes to four characters.
		 */
		public CMBRTMPL02Lookup H_THIRTY_TWO; // ID= 'H32 '
		public CMBRTMPL02Lookup HUNDRED_FOUR; // ID= '104 '
		public CMBRTMPL02Lookup FOURTY_NINE; // ID= '49  '
		public CMBRTMPL02Lookup C_FOUR; // ID= 'CIV '
		public CMBRTMPL02Lookup TWENTY_FOUR; // ID= '24  '
		public CMBRTMPL02Lookup FOURTY_SEVEN; // ID= '47  '
		public CMBRTMPL02Lookup TWENTY_SIX; // ID= '26  '
		public CMBRTMPL02Lookup FOURTY_FIVE; // ID= '45  '
		public CMBRTMPL02Lookup SIXTY_EIGHT; // ID= '68  '
		public CMBRTMPL02Lookup TWENTY; // ID= '20  '
		public CMBRTMPL02Lookup FOURTY_THREE; // ID= '43  '
		public CMBRTMPL02Lookup TWENTY_TWO; // ID= '22  '
		public CMBRTMPL02Lookup FOURTY_ONE; // ID= '41  '
		public CMBRTMPL02Lookup SIXTY_FOUR; // ID= '64  '
		public CMBRTMPL02Lookup H_THIRTEEN; // ID= 'H13 '
		public CMBRTMPL02Lookup H_TWENTY_FIVE; // ID= 'H25 '
		public CMBRTMPL02Lookup SIXTY_TWO; // ID= '62  '
		public CMBRTMPL02Lookup ELEVEN_F; // ID= '11F '
		public CMBRTMPL02Lookup FOURTY_ONE_A; // ID= '41A '
		public CMBRTMPL02Lookup EIGHTY_THREE; // ID= '83  '
		public CMBRTMPL02Lookup SIXTY; // ID= '60  '
		public CMBRTMPL02Lookup EIGHTY_ONE; // ID= '81  '
		public CMBRTMPL02Lookup H_FOURTY_ONE; // ID= 'H41 '
		public CMBRTMPL02Lookup H_TWENTY_ONE; // ID= 'H21 '
		/**
		 * 'CIII' uses all four characters, so it has no padding at all.
		 */
		public CMBRTMPL02Lookup C_THREE; // ID= 'CIII'
		public CMBRTMPL02Lookup HUNDRED_THREE; // ID= '103 '
		public CMBRTMPL02Lookup SIXTEEN; // ID= '17  '
		public CMBRTMPL02Lookup THIRTY_EIGHT; // ID= '38  '
		public CMBRTMPL02Lookup HUNDRED_SEVEN; // ID= '107 '
		public CMBRTMPL02Lookup THIRTEEN; // ID= '13  '
		public CMBRTMPL02Lookup THIRTY_FOUR; // ID= '34  '
		public CMBRTMPL02Lookup FIFTEEN; // ID= '15  '
		public CMBRTMPL02Lookup THIRTY_SIX; // ID= '36  '
		public CMBRTMPL02Lookup H_TWENTY_TWO; // ID= 'H22 '
		public CMBRTMPL02Lookup THIRTY; // ID= '30  '
		public CMBRTMPL02Lookup ELEVEN; // ID= '11  '
		public CMBRTMPL02Lookup THIRTY_TWO; // ID= '32  '
		public CMBRTMPL02Lookup SEVENTY_FOUR; // ID= '74  '
		public CMBRTMPL02Lookup H_FOURTEEN; // ID= 'H14 '
		public CMBRTMPL02Lookup FIFTY_ONE; // ID= '51  '
		public CMBRTMPL02Lookup SEVENTY_TWO; // ID= '72  '
		public CMBRTMPL02Lookup SEVENTY; // ID= '70  '
		public CMBRTMPL02Lookup NINETY_ONE; // ID= '91  '
		public CMBRTMPL02Lookup NINETY_THREE; // ID= '93  '
		public CMBRTMPL02Lookup EIGHTY_B; // ID= '80B '
		public CMBRTMPL02Lookup NINETY_FIVE; // ID= '95  '
		public CMBRTMPL02Lookup H_FOURTY_TWO; // ID= 'H42 '
		public CMBRTMPL02Lookup HUNDRED_TWO; // ID= '102 '
		public CMBRTMPL02Lookup HUNDRED_SIX; // ID= '106 '
		public CMBRTMPL02Lookup SIXTY_TWO_T; // ID= '62T '
		public CMBRTMPL02Lookup TWENTY_SEVEN; // ID= '27  '
		/**
		 * Suffixed IDs such as 'H21T' likewise fill the full width with no trailing space.
		 */
		public CMBRTMPL02Lookup H_TWENTY_ONE_T; // ID= 'H21T'
		public CMBRTMPL02Lookup TWENTY_THREE; // ID= '23  '
		public CMBRTMPL02Lookup FOURTY_EIGHT; // ID= '48  '
		public CMBRTMPL02Lookup TWENTY_FIVE; // ID= '25  '
		public CMBRTMPL02Lookup FOURTY_SIX; // ID= '46  '
		public CMBRTMPL02Lookup SIXTY_SEVEN; // ID= '67  '
		public CMBRTMPL02Lookup H_FOURTY_TWO_T; // ID= 'H25T'
		public CMBRTMPL02Lookup H_ELEVEN; // ID= 'H11 '
		public CMBRTMPL02Lookup FOURTY_FOUR; // ID= '44  '
		public CMBRTMPL02Lookup SIXTY_FIVE; // ID= '65  '
		public CMBRTMPL02Lookup FOURTY_TWO_A; // ID= '42A '
		public CMBRTMPL02Lookup FOURTY_TWO; // ID= '42  '
		public CMBRTMPL02Lookup SIXTY_THREE; // ID= '63  '
		public CMBRTMPL02Lookup FOURTY_A; // ID= '40A '
		public CMBRTMPL02Lookup H_FIFTEEN; // ID= 'H15 '
		/**
		 * The plain and lettered forms, such as '40  ' and '40A ', are distinct keys, and each
		 * gets its own instance from initialize().
		 */
		public CMBRTMPL02Lookup FOURTY; // ID= '40  '
		public CMBRTMPL02Lookup SIXTY_ONE; // ID= '61  '
		public CMBRTMPL02Lookup EIGHTY_TWO; // ID= '82  '
		public CMBRTMPL02Lookup EIGHTY; // ID= '80  '
		public CMBRTMPL02Lookup ELEVEN_H; // ID= '11H '
		public CMBRTMPL02Lookup H_THIRTY_ONE; // ID= 'H31 '
		public CMBRTMPL02Lookup H_FOURTY_THREE; // ID= 'H43 '
		public CMBRTMPL02Lookup HUNDRED_ONE; // ID= '101 '
		public CMBRTMPL02Lookup HUNDRED_FIVE; // ID= '105 '
		public CMBRTMPL02Lookup EIGHTEEN; // ID= '18  '
		public CMBRTMPL02Lookup TWELVE; // ID= '12  '
		public CMBRTMPL02Lookup THIRTY_FIVE; // ID= '35  '
		public CMBRTMPL02Lookup H_TWENTY_TWO_T; // ID= 'H22T'
		public CMBRTMPL02Lookup FOURTEEN; // ID= '14  '
		public CMBRTMPL02Lookup THIRTY_SEVEN; // ID= '37  '
		public CMBRTMPL02Lookup THIRTY_ONE; // ID= '31  '
		public CMBRTMPL02Lookup H_TWELVE; // ID= 'H12 '
		public CMBRTMPL02Lookup TEN; // ID= '10  '
		public CMBRTMPL02Lookup TWENTY_FOUR_B; // ID= '24B '
		public CMBRTMPL02Lookup THIRTY_THREE; // ID= '33  '
		public CMBRTMPL02Lookup FIFTY_TWO; // ID= '52  '
		public CMBRTMPL02Lookup SEVENTY_FIVE; // ID= '75  '
		public CMBRTMPL02Lookup ELEVEN_G; // ID= '11G '
		public CMBRTMPL02Lookup FIFTY; // ID= '50  '
		public CMBRTMPL02Lookup SEVENTY_THREE; // ID= '73  '
		public CMBRTMPL02Lookup H_SIXTEEN; // ID= 'H16 '
		/**
		 * Last field. Because it is public and mutable, any code holding the constants reference
		 * can read it, and reads before initialize() see null.
		 */
		public CMBRTMPL02Lookup NINETY; // ID= '90  '
		
		/**
		 * Fills every field of this holder with one LookupHelper.getLookupInstance call each,
		 * passing this interface's class and the field's ID. The assignments do not depend on one
		 * another, so their order does not matter. Nothing stops a second call; it simply assigns
		 * every field again with whatever the helper returns.
		 */
		public void initialize() {
			// The class literal tells the helper which lookup type to produce, and the string is
			// the key within that type, so the same ID under another lookup class would be a
			// separate request.
			NINETY_TWO = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "92  ");
			NINETY_FOUR = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "94  ");
			H_THIRTY_TWO = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "H32 ");
			HUNDRED_FOUR = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "104 ");
			FOURTY_NINE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "49  ");
			C_FOUR = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "CIV ");
			TWENTY_FOUR = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "24  ");
			FOURTY_SEVEN = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "47  ");
			TWENTY_SIX = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "26  ");
			FOURTY_FIVE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "45  ");
			SIXTY_EIGHT = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "68  ");
			TWENTY = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "20  ");
			FOURTY_THREE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "43  ");
			TWENTY_TWO = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "22  ");
			FOURTY_ONE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "41  ");
			SIXTY_FOUR = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "64  ");
			H_THIRTEEN = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "H13 ");
			H_TWENTY_FIVE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "H25 ");
			SIXTY_TWO = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "62  ");
			ELEVEN_F = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "11F ");
			FOURTY_ONE_A = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "41A ");
			EIGHTY_THREE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "83  ");
			SIXTY = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "60  ");
			EIGHTY_ONE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "81  ");
			H_FOURTY_ONE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "H41 ");
			H_TWENTY_ONE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "H21 ");
			C_THREE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "CIII");
			HUNDRED_THREE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "103 ");
			SIXTEEN = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "17  ");
			THIRTY_EIGHT = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "38  ");
			HUNDRED_SEVEN = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "107 ");
			// Each call is a single assignment with no null check, so whatever the helper returns
			// for an ID, including null, is stored in the field as-is.
			THIRTEEN = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "13  ");
			THIRTY_FOUR = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "34  ");
			FIFTEEN = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "15  ");
			THIRTY_SIX = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "36  ");
			H_TWENTY_TWO = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "H22 ");
			THIRTY = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "30  ");
			ELEVEN = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "11  ");
			THIRTY_TWO = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "32  ");
			SEVENTY_FOUR = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "74  ");
			H_FOURTEEN = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "H14 ");
			FIFTY_ONE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "51  ");
			SEVENTY_TWO = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "72  ");
			SEVENTY = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "70  ");
			NINETY_ONE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "91  ");
			NINETY_THREE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "93  ");
			EIGHTY_B = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "80B ");
			NINETY_FIVE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "95  ");
			H_FOURTY_TWO = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "H42 ");
			HUNDRED_TWO = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "102 ");
			HUNDRED_SIX = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "106 ");
			SIXTY_TWO_T = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "62T ");
			TWENTY_SEVEN = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "27  ");
			H_TWENTY_ONE_T = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "H21T");
			TWENTY_THREE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "23  ");
			FOURTY_EIGHT = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "48  ");
			TWENTY_FIVE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "25  ");
			FOURTY_SIX = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "46  ");
			SIXTY_SEVEN = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "67  ");
			H_FOURTY_TWO_T = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "H25T");
			H_ELEVEN = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "H11 ");
			FOURTY_FOUR = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "44  ");
			SIXTY_FIVE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "65  ");
			FOURTY_TWO_A = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "42A ");
			FOURTY_TWO = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "42  ");
			SIXTY_THREE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "63  ");
			FOURTY_A = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "40A ");
			H_FIFTEEN = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "H15 ");
			FOURTY = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "40  ");
			SIXTY_ONE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "61  ");
			EIGHTY_TWO = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "82  ");
			// Digit-only IDs such as '80  ' carry two trailing spaces, so the padded string, not
			// the bare number, is what reaches the helper as the key.
			EIGHTY = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "80  ");
			ELEVEN_H = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "11H ");
			H_THIRTY_ONE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "H31 ");
			H_FOURTY_THREE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "H43 ");
			HUNDRED_ONE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "101 ");
			HUNDRED_FIVE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "105 ");
			EIGHTEEN = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "18  ");
			TWELVE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "12  ");
			THIRTY_FIVE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "35  ");
			H_TWENTY_TWO_T = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "H22T");
			FOURTEEN = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "14  ");
			THIRTY_SEVEN = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "37  ");
			THIRTY_ONE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "31  ");
			H_TWELVE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "H12 ");
			TEN = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "10  ");
			TWENTY_FOUR_B = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "24B ");
			THIRTY_THREE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "33  ");
			FIFTY_TWO = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "52  ");
			SEVENTY_FIVE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "75  ");
			ELEVEN_G = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "11G ");
			FIFTY = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "50  ");
			SEVENTY_THREE = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "73  ");
			H_SIXTEEN = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "H16 ");
			// Final assignment. After it, every field declared in Constants has been set once.
			NINETY = LookupHelper.getLookupInstance(CMBRTMPL02Lookup.class, "90  ");
			
		}
	}

}
