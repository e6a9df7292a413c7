/*
 * Names a fixed set of supply-type option codes as typed Lookup objects, and declares one yes/no
 * test per code that implementing classes answer. The nested Constants class holds one public
 * field per code. Its initialize method fills each field by passing this interface's class and a
 * four-character code string to LookupHelper.getLookupInstance. The interface creates a single
 * shared Constants object, constants, when it is loaded. That object's fields stay null until
 * initialize has run on it, so code that reads constants.X needs initialize to have been called
 * first.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * The interface is both the value type and the key that initialize passes to LookupHelper, since
 * every lookup call names SupplyTypeOptLookup.class. Implementing classes must supply every
 * abstract is-method below, together with whatever Lookup itself requires.
 */
public interface SupplyTypeOptLookup extends Lookup {

	/**
	 * A class declared inside an interface is implicitly public and static, so it can be created
	 * without an outer instance. Its fields are instance fields and are not final, so each
	 * Constants object has its own set. Only the object held in constants is shared. Any other
	 * Constants object starts with all fields null until its own initialize is called.
	 */
	public static class Constants {
		/**
		 * This field is bound in initialize to the code "79U ". The codes with a letter suffix,
		 * such as this one, are distinct from the plain numeric codes, such as "79R " versus "79U
		 * ".
		 */
		public SupplyTypeOptLookup SEVENTY_NINE_U;

		public SupplyTypeOptLookup H_TWELVE;

		public SupplyTypeOptLookup TWENTY_EIGHT;

		public SupplyTypeOptLookup FOURTY_SEVEN;

		public SupplyTypeOptLookup HUNDRED_FOUR;

		/**
		 * ELEVEN, ELEVEN_A, ELEVEN_B, ELEVEN_C, ELEVEN_F, ELEVEN_G and ELEVEN_H are separate
		 * fields, bound to "11  ", "11A ", "11B ", "11C ", "11F ", "11G " and "11H ". A test on
		 * one of them does not match the others.
		 */
		public SupplyTypeOptLookup ELEVEN_F;

		public SupplyTypeOptLookup SIXTY_TWO;

		public SupplyTypeOptLookup SIXTY_SIX;

		/**
		 * TWENTY_FOUR is bound to "24  ", while TWENTY_FOUR_B, TWENTY_FOUR_C and TWENTY_FOUR_D
		 * take "24B ", "24C " and "24D ". The third character of the code is what tells them
		 * apart, so the trailing spaces in the plain code are significant.
		 */
		public SupplyTypeOptLookup TWENTY_FOUR;

		public SupplyTypeOptLookup FOURTY_THREE;

		public SupplyTypeOptLookup TWENTY;

		public SupplyTypeOptLookup EIGHTY_ONE;

		public SupplyTypeOptLookup HUNDRED_FIVE;

		public SupplyTypeOptLookup SEVENTY_SEVEN_R;

		public SupplyTypeOptLookup H_ELEVEN;

		public SupplyTypeOptLookup FIFTY_EIGHT;

		public SupplyTypeOptLookup ELEVEN_G;

		public SupplyTypeOptLookup SEVENTY_THREE;

		public SupplyTypeOptLookup NINTY_SIX;

		public SupplyTypeOptLookup TWELVE;

		public SupplyTypeOptLookup THIRTY_FIVE;

		/**
		 * H_TWENTY_TWO_T is bound to "H22T", which fills all four characters with no padding.
		 * H_TWENTY_TWO below is bound to "H22 ", so the two are different lookups.
		 */
		public SupplyTypeOptLookup H_TWENTY_TWO_T;

		public SupplyTypeOptLookup TWENTY_FOUR_B;

		public SupplyTypeOptLookup FIFTY_FOUR;

		public SupplyTypeOptLookup THIRTY_ONE;

		public SupplyTypeOptLookup FIFTY;

		public SupplyTypeOptLookup NINTY_TWO;

		public SupplyTypeOptLookup H_TWENTY_TWO;

		public SupplyTypeOptLookup TWENTY_FIVE;

		public SupplyTypeOptLookup FOURTY_EIGHT;

		public SupplyTypeOptLookup HUNDRED_TWO;

		public SupplyTypeOptLookup SEVENTY_SIX_U;

		public SupplyTypeOptLookup SIXTY_THREE;

		public SupplyTypeOptLookup SIXTY_SEVEN;

		public SupplyTypeOptLookup FOURTY_FOUR;

		public SupplyTypeOptLookup H_TWENTY_ONE_T;

		public SupplyTypeOptLookup FOURTY;

		public SupplyTypeOptLookup EIGHTY_TWO;

		public SupplyTypeOptLookup FOURTY_A;

		public SupplyTypeOptLookup SEVENTY_EIGHT_R;

		public SupplyTypeOptLookup SEVENTEEN;

		public SupplyTypeOptLookup H_TWENTY_ONE;

		public SupplyTypeOptLookup THIRTY_SIX;

		public SupplyTypeOptLookup SEVENTY_R;

		public SupplyTypeOptLookup HUNDRED_THREE;

		public SupplyTypeOptLookup SEVENTY_FOUR;

		public SupplyTypeOptLookup THIRTEEN;

		/**
		 * THITY_TWO is bound to the code "32  ". Callers must use this exact field name, and
		 * isThityTwo further down uses the same spelling.
		 */
		public SupplyTypeOptLookup THITY_TWO;

		public SupplyTypeOptLookup FIFTY_FIVE;

		public SupplyTypeOptLookup FIFTY_ONE;

		public SupplyTypeOptLookup NINTY_THREE;

		public SupplyTypeOptLookup SEVENTY_SEVEN_U;

		public SupplyTypeOptLookup H_SIXTEEN;

		public SupplyTypeOptLookup H_THIRTY_TWO;

		public SupplyTypeOptLookup TWENTY_SIX;

		/**
		 * ONE_HUNDRED is bound to "100 ". The HUNDRED_ONE through HUNDRED_SEVEN fields take "101 "
		 * to "107 ". All of these are three-digit codes with a single trailing space, unlike the
		 * two-digit codes, which carry two.
		 */
		public SupplyTypeOptLookup ONE_HUNDRED;

		public SupplyTypeOptLookup EIGHTY_THREE;

		public SupplyTypeOptLookup SIXTY_FOUR;

		public SupplyTypeOptLookup SIXTY_EIGHT;

		public SupplyTypeOptLookup FOURTY_FIVE;

		public SupplyTypeOptLookup TWENTY_TWO;

		public SupplyTypeOptLookup ELEVEN_B;

		public SupplyTypeOptLookup FOURTY_ONE;

		public SupplyTypeOptLookup FOURTY_ONE_A;

		public SupplyTypeOptLookup SIXTY;

		public SupplyTypeOptLookup H_FIFTEEN;

		public SupplyTypeOptLookup EIGHTEEN;

		public SupplyTypeOptLookup SEVENTY_NINE_R;

		public SupplyTypeOptLookup FOURTEEN;

		public SupplyTypeOptLookup THIRTY_SEVEN;

		public SupplyTypeOptLookup H_FOURTY_THREE;

		public SupplyTypeOptLookup H_THIRTY_ONE;

		public SupplyTypeOptLookup HUNDRED_ONE;

		public SupplyTypeOptLookup NINTY_FOUR;

		public SupplyTypeOptLookup SEVENTY_FIVE;

		public SupplyTypeOptLookup FIFTY_SIX;

		/**
		 * FOR_TEN_A_TEN_B is bound to the plain code "10  " with no letter. FOR_TEN_G takes "10G
		 * ".
		 */
		public SupplyTypeOptLookup FOR_TEN_A_TEN_B;

		public SupplyTypeOptLookup THIRTY_THREE;

		public SupplyTypeOptLookup ELEVEN_C;

		public SupplyTypeOptLookup FIFTY_TWO;

		public SupplyTypeOptLookup NINTY;

		public SupplyTypeOptLookup FIFTY_TWO_A;

		public SupplyTypeOptLookup HUNDRED_SIX;

		public SupplyTypeOptLookup SEVENTY_EIGHT_U;

		public SupplyTypeOptLookup H_FOURTEEN;

		public SupplyTypeOptLookup TWENTY_SEVEN;

		public SupplyTypeOptLookup H_FOURTY_TWO;

		public SupplyTypeOptLookup SEVENTY_U;

		/**
		 * SIXTY_TWO_T is bound to "62T ", separate from SIXTY_TWO at "62  ".
		 */
		public SupplyTypeOptLookup SIXTY_TWO_T;

		public SupplyTypeOptLookup SIXTY_ONE;

		public SupplyTypeOptLookup ELEVEN_H;

		public SupplyTypeOptLookup SIXTY_FIVE;

		public SupplyTypeOptLookup H_TWENTY_FIVE_T;

		public SupplyTypeOptLookup TWENTY_THREE;

		public SupplyTypeOptLookup FOURTY_SIX;

		public SupplyTypeOptLookup TWENTY_FOUR_C;

		public SupplyTypeOptLookup FOURTY_TWO;

		public SupplyTypeOptLookup EIGHTY;

		public SupplyTypeOptLookup FOURTY_TWO_A;

		public SupplyTypeOptLookup EIGHTY_A;

		public SupplyTypeOptLookup SEVENTY_SIX_R;

		public SupplyTypeOptLookup H_TWENTY_FIVE;

		public SupplyTypeOptLookup HUNDRED_SEVEN;

		public SupplyTypeOptLookup NINETEEN;

		public SupplyTypeOptLookup H_THIRTEEN;

		public SupplyTypeOptLookup THIRTY_EIGHT;

		public SupplyTypeOptLookup FIFTEEN;

		public SupplyTypeOptLookup H_FOURTY_ONE;

		public SupplyTypeOptLookup SEVENTY_TWO;

		public SupplyTypeOptLookup NINTY_FIVE;

		public SupplyTypeOptLookup FOR_TEN_G;

		public SupplyTypeOptLookup THIRTY_FOUR;

		public SupplyTypeOptLookup FIFTY_SEVEN;

		public SupplyTypeOptLookup FIFTY_SEVEN_A;

		public SupplyTypeOptLookup ELEVEN_A;

		public SupplyTypeOptLookup EIGHTY_B;

		public SupplyTypeOptLookup ELEVEN;

		public SupplyTypeOptLookup THIRTY;

		public SupplyTypeOptLookup FIFTY_THREE;

		public SupplyTypeOptLookup NINTY_ONE;

		/**
		 * This is the last field, bound to "24D ". A new code needs a field here, an assignment in
		 * initialize and, following the file's pattern, a matching is-method.
		 */
		public SupplyTypeOptLookup TWENTY_FOUR_D;

		/**
		 * Each statement asks LookupHelper for the instance that matches this interface and one
		 * code string, then stores the result in the field of the same position. Running it again
		 * reassigns every field from fresh helper calls. Each assignment stands alone, so their
		 * order does not change any result here. What the helper returns for a code it does not
		 * know is decided outside this class.
		 */
		public void initialize() {

			// Every literal in this method is exactly four characters, padded on the right with
			// spaces. For example, "79U " is three characters plus one space, and "28  " is two
			// digits plus two spaces. A new code should keep the same width, since "28" and "28  "
			// are different strings.
			SEVENTY_NINE_U = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "79U ");
			H_TWELVE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "H12 ");
			TWENTY_EIGHT = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "28  ");
			FOURTY_SEVEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "47  ");
			HUNDRED_FOUR = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "104 ");
			ELEVEN_F = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "11F ");
			SIXTY_TWO = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "62  ");
			SIXTY_SIX = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "66  ");
			TWENTY_FOUR = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "24  ");
			FOURTY_THREE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "43  ");
			TWENTY = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "20  ");
			EIGHTY_ONE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "81  ");
			HUNDRED_FIVE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "105 ");
			SEVENTY_SEVEN_R = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "77R ");
			H_ELEVEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "H11 ");
			FIFTY_EIGHT = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "58  ");
			ELEVEN_G = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "11G ");
			SEVENTY_THREE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "73  ");
			NINTY_SIX = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "96  ");
			TWELVE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "12  ");
			THIRTY_FIVE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "35  ");
			// "H22T" is the full four characters. Compare it with "H22 " assigned to H_TWENTY_TWO
			// a few lines down.
			H_TWENTY_TWO_T = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "H22T");
			TWENTY_FOUR_B = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "24B ");
			FIFTY_FOUR = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "54  ");
			THIRTY_ONE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "31  ");
			FIFTY = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "50  ");
			NINTY_TWO = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "92  ");
			H_TWENTY_TWO = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "H22 ");
			TWENTY_FIVE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "25  ");
			FOURTY_EIGHT = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "48  ");
			HUNDRED_TWO = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "102 ");
			SEVENTY_SIX_U = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "76U ");
			SIXTY_THREE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "63  ");
			SIXTY_SEVEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "67  ");
			FOURTY_FOUR = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "44  ");
			H_TWENTY_ONE_T = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "H21T");
			FOURTY = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "40  ");
			EIGHTY_TWO = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "82  ");
			FOURTY_A = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "40A ");
			SEVENTY_EIGHT_R = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "78R ");
			SEVENTEEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "17  ");
			H_TWENTY_ONE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "H21 ");
			THIRTY_SIX = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "36  ");
			SEVENTY_R = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "70R ");
			HUNDRED_THREE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "103 ");
			SEVENTY_FOUR = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "74  ");
			THIRTEEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "13  ");
			// THITY_TWO receives the code "32  ". The code string, not the field name, is what the
			// helper receives.
			THITY_TWO = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "32  ");
			FIFTY_FIVE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "55  ");
			FIFTY_ONE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "51  ");
			NINTY_THREE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "93  ");
			SEVENTY_SEVEN_U = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "77U ");
			H_SIXTEEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "H16 ");
			H_THIRTY_TWO = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "H32 ");
			TWENTY_SIX = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "26  ");
			ONE_HUNDRED = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "100 ");
			EIGHTY_THREE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "83  ");
			SIXTY_FOUR = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "64  ");
			SIXTY_EIGHT = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "68  ");
			FOURTY_FIVE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "45  ");
			TWENTY_TWO = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "22  ");
			ELEVEN_B = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "11B ");
			FOURTY_ONE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "41  ");
			FOURTY_ONE_A = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "41A ");
			SIXTY = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "60  ");
			H_FIFTEEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "H15 ");
			EIGHTEEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "18  ");
			SEVENTY_NINE_R = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "79R ");
			FOURTEEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "14  ");
			THIRTY_SEVEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "37  ");
			H_FOURTY_THREE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "H43 ");
			H_THIRTY_ONE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "H31 ");
			HUNDRED_ONE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "101 ");
			NINTY_FOUR = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "94  ");
			SEVENTY_FIVE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "75  ");
			FIFTY_SIX = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "56  ");
			// FOR_TEN_A_TEN_B receives the unsuffixed code "10  ", padded with two spaces like the
			// other two-digit codes.
			FOR_TEN_A_TEN_B = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "10  ");
			THIRTY_THREE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "33  ");
			ELEVEN_C = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "11C ");
			FIFTY_TWO = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "52  ");
			NINTY = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "90  ");
			FIFTY_TWO_A = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "52A ");
			HUNDRED_SIX = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "106 ");
			SEVENTY_EIGHT_U = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "78U ");
			H_FOURTEEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "H14 ");
			TWENTY_SEVEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "27  ");
			H_FOURTY_TWO = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "H42 ");
			SEVENTY_U = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "70U ");
			// "62T " keeps one trailing space after the letter, matching the other suffixed
			// two-digit codes such as "24B " and "40A ".
			SIXTY_TWO_T = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "62T ");
			SIXTY_ONE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "61  ");
			ELEVEN_H = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "11H ");
			SIXTY_FIVE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "65  ");
			H_TWENTY_FIVE_T = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "H25T");
			TWENTY_THREE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "23  ");
			FOURTY_SIX = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "46  ");
			TWENTY_FOUR_C = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "24C ");
			FOURTY_TWO = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "42  ");
			EIGHTY = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "80  ");
			FOURTY_TWO_A = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "42A ");
			EIGHTY_A = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "80A ");
			SEVENTY_SIX_R = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "76R ");
			H_TWENTY_FIVE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "H25 ");
			HUNDRED_SEVEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "107 ");
			NINETEEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "19  ");
			H_THIRTEEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "H13 ");
			THIRTY_EIGHT = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "38  ");
			FIFTEEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "15  ");
			H_FOURTY_ONE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "H41 ");
			SEVENTY_TWO = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "72  ");
			NINTY_FIVE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "95  ");
			// FOR_TEN_G takes "10G ", the suffixed form of the same two digits used for
			// FOR_TEN_A_TEN_B.
			FOR_TEN_G = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "10G ");
			THIRTY_FOUR = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "34  ");
			FIFTY_SEVEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "57  ");
			FIFTY_SEVEN_A = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "57A ");
			ELEVEN_A = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "11A ");
			EIGHTY_B = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "80B ");
			ELEVEN = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "11  ");
			THIRTY = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "30  ");
			FIFTY_THREE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "53  ");
			NINTY_ONE = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "91  ");
			// This is the final assignment. After it returns, every field of this Constants object
			// holds whatever the helper gave back for its code.
			TWENTY_FOUR_D = LookupHelper.getLookupInstance(SupplyTypeOptLookup.class, "24D ");

		}
	}

	/**
	 * A field declared in an interface is implicitly public, static and final. Only the reference
	 * is fixed, though: the fields inside the object can still be changed, and initialize on it
	 * overwrites them. The object is created when the interface is initialized, but creating it
	 * does not call initialize. Until initialize has been called, constants.SEVENTY_NINE_U and the
	 * rest read as null.
	 */
	public final static Constants constants = new Constants();

	/**
	 * Methods in an interface are implicitly public and abstract. Each is-method's name mirrors a
	 * Constants field, here SEVENTY_NINE_U bound to "79U ". What the method returns is left
	 * entirely to the implementing class.
	 */
	public abstract boolean isSeventyNineU();

	public abstract boolean isHTwelve();

	public abstract boolean isTwentyEight();

	public abstract boolean isFourtySeven();

	public abstract boolean isHundredFour();

	public abstract boolean isElevenF();

	public abstract boolean isSixtyTwo();

	public abstract boolean isSixtySix();

	public abstract boolean isTwentyFour();

	public abstract boolean isFourtyThree();

	public abstract boolean isTwenty();

	public abstract boolean isEightyOne();

	public abstract boolean isHundredFive();

	public abstract boolean isSeventySevenR();

	public abstract boolean isHEleven();

	public abstract boolean isFiftyEight();

	public abstract boolean isElevenG();

	public abstract boolean isSeventyThree();

	public abstract boolean isNintySix();

	public abstract boolean isTwelve();

	public abstract boolean isThirtyFive();

	/**
	 * isHTwentyTwoT pairs with H_TWENTY_TWO_T ("H22T"), and isHTwentyTwo pairs with H_TWENTY_TWO
	 * ("H22 "). They are two separate abstract methods that an implementation must define
	 * independently.
	 */
	public abstract boolean isHTwentyTwoT();

	public abstract boolean isTwentyFourB();

	public abstract boolean isFiftyFour();

	public abstract boolean isThirtyOne();

	public abstract boolean isFifty();

	public abstract boolean isNintyTwo();

	public abstract boolean isHTwentyTwo();

	public abstract boolean isTwentyFive();

	public abstract boolean isFourtyEight();

	/**
	 * The HUNDRED and ONE_HUNDRED tests follow the same naming as their fields: isOneHundred pairs
	 * with "100 ", and isHundredOne through isHundredSeven pair with "101 " to "107 ".
	 */
	public abstract boolean isHundredTwo();

	public abstract boolean isSeventySixU();

	public abstract boolean isSixtyThree();

	public abstract boolean isSixtySeven();

	public abstract boolean isFourtyFour();

	public abstract boolean isHTwentyOneT();

	public abstract boolean isFourty();

	public abstract boolean isEightyTwo();

	public abstract boolean isFourtyA();

	public abstract boolean isSeventyEightR();

	public abstract boolean isSeventeen();

	public abstract boolean isHTwentyOne();

	public abstract boolean isThirtySix();

	public abstract boolean isSeventyR();

	public abstract boolean isHundredThree();

	public abstract boolean isSeventyFour();

	public abstract boolean isThirteen();

	/**
	 * isThityTwo uses the same spelling as the THITY_TWO field bound to "32  ". Callers and
	 * implementations must match this spelling exactly.
	 */
	public abstract boolean isThityTwo();

	public abstract boolean isFiftyFive();

	public abstract boolean isFiftyOne();

	public abstract boolean isNintyThree();

	public abstract boolean isSeventySevenU();

	public abstract boolean isHSixteen();

	public abstract boolean isHThirtyTwo();

	public abstract boolean isTwentySix();

	public abstract boolean isOneHundred();

	public abstract boolean isEightyThree();

	public abstract boolean isSixtyFour();

	public abstract boolean isSixtyEight();

	public abstract boolean isFourtyFive();

	public abstract boolean isTwentyTwo();

	/**
	 * The isEleven family (isEleven, isElevenA, isElevenB, isElevenC, isElevenF, isElevenG,
	 * isElevenH) mirrors the ELEVEN fields one for one, so an implementation defines each test
	 * separately.
	 */
	public abstract boolean isElevenB();

	public abstract boolean isFourtyOne();

	public abstract boolean isFourtyOneA();

	public abstract boolean isSixty();

	public abstract boolean isHFifteen();

	public abstract boolean isEighteen();

	public abstract boolean isSeventyNineR();

	public abstract boolean isFourteen();

	public abstract boolean isThirtySeven();

	public abstract boolean isHFourtyThree();

	public abstract boolean isHThirtyOne();

	public abstract boolean isHundredOne();

	public abstract boolean isNintyFour();

	public abstract boolean isSeventyFive();

	public abstract boolean isFiftySix();

	/**
	 * isForTenATenB pairs with FOR_TEN_A_TEN_B, whose code in initialize is "10  ".
	 */
	public abstract boolean isForTenATenB();

	public abstract boolean isThirtyThree();

	public abstract boolean isElevenC();

	public abstract boolean isFiftyTwo();

	public abstract boolean isNinty();

	public abstract boolean isFiftyTwoA();

	public abstract boolean isHundredSix();

	public abstract boolean isSeventyEightU();

	public abstract boolean isHFourteen();

	public abstract boolean isTwentySeven();

	public abstract boolean isHFourtyTwo();

	public abstract boolean isSeventyU();

	/**
	 * isSixtyTwoT pairs with SIXTY_TWO_T at "62T ". isSixtyTwo, declared earlier, pairs with "62
	 * ".
	 */
	public abstract boolean isSixtyTwoT();

	public abstract boolean isSixtyOne();

	public abstract boolean isElevenH();

	public abstract boolean isSixtyFive();

	public abstract boolean isHTwentyFiveT();

	public abstract boolean isTwentyThree();

	public abstract boolean isFourtySix();

	/**
	 * isTwentyFourB, isTwentyFourC and isTwentyFourD, together with isTwentyFour, mirror the four
	 * TWENTY_FOUR fields whose codes differ only in the third character.
	 */
	public abstract boolean isTwentyFourC();

	public abstract boolean isFourtyTwo();

	public abstract boolean isEighty();

	public abstract boolean isFourtyTwoA();

	public abstract boolean isEightyA();

	public abstract boolean isSeventySixR();

	public abstract boolean isHTwentyFive();

	public abstract boolean isHundredSeven();

	public abstract boolean isNineteen();

	public abstract boolean isHThirteen();

	public abstract boolean isThirtyEight();

	public abstract boolean isFifteen();

	public abstract boolean isHFourtyOne();

	public abstract boolean isSeventyTwo();

	public abstract boolean isNintyFive();

	/**
	 * isForTenG pairs with FOR_TEN_G at "10G ".
	 */
	public abstract boolean isForTenG();

	public abstract boolean isThirtyFour();

	public abstract boolean isFiftySeven();

	public abstract boolean isFiftySevenA();

	public abstract boolean isElevenA();

	public abstract boolean isEightyB();

	public abstract boolean isEleven();

	public abstract boolean isThirty();

	public abstract boolean isFiftyThree();

	public abstract boolean isNintyOne();

	/**
	 * This is the last abstract test, pairing with TWENTY_FOUR_D at "24D ". Adding a method to
	 * this interface forces every implementing class to define it before it compiles.
	 */
	public abstract boolean isTwentyFourD();

}
