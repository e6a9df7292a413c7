/*
 * Exposes a fixed set of short codes as typed lookup objects. The interface declares one boolean
 * query per code, and a nested holder class keeps one field per code. A single holder instance is
 * created together with the interface, but every field in it stays null until its initialize
 * method runs. That method asks LookupHelper for an instance of this interface under each code's
 * key string. Code that reads any constant must therefore run initialize first; after that,
 * callers can compare a value with a constant or call the matching is-method on it.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Adds one boolean query per code on top of Lookup, each named after the code in the comment above
 * it. The interface gives no bodies, so which query answers true for a given object is decided by
 * the implementing class. The queries, the holder fields and the assignments in initialize all
 * follow the same order of codes, which makes it easier to find one from another when adding a
 * code.
 */
public interface RateScheduleLookup extends Lookup {

	/**
	 * Because it is declared in an interface, this field is implicitly public, static and final.
	 * The reference to the one shared holder cannot be swapped, but the holder's own fields are
	 * plain public fields that initialize fills in.
	 */
	public static final RateScheduleLookup.Constants constants = new RateScheduleLookup.Constants();

	//107
	public boolean isOneHundredSeven ();

	//19 
	public boolean isNineteen ();

	//76R
	public boolean isSeventySixR ();

	//H15
	public boolean isHvOneFive ();

	//H25T
	public boolean isHvTwoFiveT ();

	//60 
	public boolean isSixty ();

	//83 
	public boolean isEightyThree ();

	//41A
	public boolean isFourtyOneA ();

	//41 
	public boolean isFourtyOne ();

	//22 
	public boolean isTwentyTwo ();

	//68 
	public boolean isSixtyEight ();

	//H31
	public boolean isHvThirtyOne ();

	//11B
	public boolean isElevenB ();

	//26 
	public boolean isTwentySix ();

	//64 
	public boolean isSixtyFour();

	//H43
	public boolean isHvFourtyThree ();

	//45 
	public boolean isFourtyFive ();

	//77U
	public boolean isSeventySevenU ();

	//C3 
	public boolean isCThree ();

	//H16
	public boolean isHvOneSix ();

	//100
	public boolean isOneHundred ();

	//52A
	public boolean isFiftyTwoA ();

	//52 
	public boolean isFiftyTwo ();

	//94 
	public boolean isNinetyFour ();

	//11C
	public boolean isElevenC ();

	//90 
	public boolean isNinety ();

	//33 
	public boolean isThirtyThree ();

	//10 
	public boolean isTen ();

	//37 
	public boolean isThreeSeven ();

	//75 
	public boolean isSeventyFive ();

	//H32
	public boolean isHvthirtyTwo ();

	//14 
	public boolean isFouteen ();

	//56 
	public boolean isFiftySix ();

	//18 
	public boolean isEighteen ();

	//101
	public boolean isOneZeroOne ();

	//79R
	public boolean isSeventyNineR ();

	//40A
	public boolean isFourtyA ();

	//82 
	public boolean isEightyTwo();

	//40 
	public boolean isFourty ();

	//63 
	public boolean isSixtyThree();

	//48 
	public boolean isFourtyEight ();

	//25 
	public boolean isTwentyFive ();

	//44 
	public boolean isFourtyFour ();

	//67 
	public boolean isSixtySeven ();

	//H21
	public boolean isHvTwentyOne ();

	//76U
	public boolean isSeventySixU ();

	//102
	public boolean isOneHundredTwo ();

	//51 
	public boolean isFiftyOne ();

	//74 
	public boolean isSeventyFour ();

	//93 
	public boolean isNinetyThree ();

	//32 
	public boolean isThirtyTwo ();

	//13 
	public boolean isThirteen ();

	//36 
	public boolean isThreeSix ();

	//55 
	public boolean isFiftyFive ();

	//H22
	public boolean isHvTwentyTwo ();

	//17
	public boolean isSeventeen ();

	//103
	public boolean isOneHundredThree ();

	//70R
	public boolean isSeventyR ();

	//H21T
	public boolean isHTwentyOneT ();

	//78R
	public boolean isSeventyEightR ();

	//62 
	public boolean isSixtyTwo ();

	//11F
	public boolean isElevenF ();

	//81 
	public boolean isEightyOne ();

	//47 
	public boolean isFourtySeven ();

	//20 
	public boolean isTwenty ();

	//43 
	public boolean isFourtyThree ();

	//24 
	public boolean isTwentyFour ();

	//66 
	public boolean isSixtySix ();

	//H11
	public boolean isHvEleven ();

	//79U
	public boolean isSeventyNineU ();

	//28 
	public boolean isTwentyEight ();

	//104
	public boolean isOneHundredFour ();

	//H22T
	public boolean isHTwentyTwoT ();

	//11G
	public boolean isElevenG ();

	//50 
	public boolean isFifty ();

	//96 
	public boolean isNinetySix ();

	//73 
	public boolean isSeventyThree ();

	//92 
	public boolean isNinetyTwo ();

	//12 
	public boolean isTwelve ();

	//24B
	public boolean isTwentyfourB ();

	//58 
	public boolean isFiftyEight ();

	//31 
	public boolean isThirtyOne ();

	//H12
	public boolean isHvTwelve ();

	//54 
	public boolean isFiftyFour ();

	//35 
	public boolean isThirtyFive ();

	//H25
	public boolean isHvTwoFive ();

	//105
	public boolean isOneHundredFive ();

	//77R
	public boolean isSeventySevenR ();

	//11H
	public boolean isElevenH ();

	//61 
	public boolean isSixtyOne ();

	//42A
	public boolean isFourtyTwoA ();

	//80 
	public boolean isEighty ();

	//23 
	public boolean isTwentyThree ();

	//46 
	public boolean isFourtySix ();

	//H41
	public boolean isHvFourtyOne ();

	//24C
	public boolean isTwentyfourC ();

	//70U
	public boolean isSeventyU ();

	//27 
	public boolean isTwentySeven ();

	//42 
	public boolean isFourtyTwo ();

	//65 
	public boolean isSixtyFive ();

	//H13
	public boolean isHvThirteen ();

	//106
	public boolean isOneHundredSix ();

	//C4 
	public boolean isCFour ();

	//H14
	public boolean isHvFourteen ();

	//78U
	public boolean isSeventyEightU ();

	//62T
	public boolean isSixtyTwoT ();

	//10G
	public boolean isTenG ();

	//72 
	public boolean isSeventyTwo ();

	//95 
	public boolean isNinetyFive ();

	//30 
	public boolean isThirty ();

	//91 
	public boolean isNinetyOne ();

	//80B
	public boolean isEightyB ();

	//11 
	public boolean isEleven ();

	//34 
	public boolean isThirtyFour ();

	//57 
	public boolean isFiftySeven ();

	//H42
	public boolean isHvFourtyTwo ();

	//11A
	public boolean isElevenA ();

	//24D
	public boolean isTwentyfourD ();

	//15 
	public boolean isFifteen ();

	//38 
	public boolean isThreeEight ();

	//53 
	public boolean isFiftyThree ();

	//57A
	public boolean isFiftySevenA ();


	/**
	 * Nested in an interface, this class is implicitly public and static, so it needs no enclosing
	 * instance. Its fields are not final and have no initializers, so each one reads null from
	 * construction until initialize assigns it. A second holder made with new would likewise start
	 * empty and need its own initialize call.
	 */
	public class Constants {

		//107
		public RateScheduleLookup ONE_HUNDRED_SEVEN;

		//19
		public RateScheduleLookup NINETEEN;

		//76R
		public RateScheduleLookup SEVENTY_SIX_R;

		//H15
		public RateScheduleLookup HV_ONE_FIVE;

		//H25T
		public RateScheduleLookup HV_TWO_FIVE_T;

		//60
		public RateScheduleLookup SIXTY;

		//83
		public RateScheduleLookup EIGHTY_THREE;

		//41A
		public RateScheduleLookup FOURTY_ONE_A;

		//41
		public RateScheduleLookup FOURTY_ONE;

		//22
		public RateScheduleLookup TWENTY_TWO;

		//68
		public RateScheduleLookup SIXTY_EIGHT;

		//H31
		public RateScheduleLookup HV_THIRTY_ONE;

		//11B
		public RateScheduleLookup ELEVEN_B;

		//26
		public RateScheduleLookup TWENTY_SIX;

		//64
		public RateScheduleLookup SIXTY_FOUR;

		//H43
		public RateScheduleLookup HV_FOURTY_THREE;

		//45
		public RateScheduleLookup FOURTY_FIVE;

		//77U
		public RateScheduleLookup SEVENTY_SEVEN_U;

		//C3
		public RateScheduleLookup C_THREE;

		//H16
		public RateScheduleLookup HV_ONE_SIX;

		//100
		public RateScheduleLookup ONE_HUNDRED;

		//52A
		public RateScheduleLookup FIFTY_TWO_A;

		//52
		public RateScheduleLookup FIFTY_TWO;

		//94
		public RateScheduleLookup NINETY_FOUR;

		//11C
		public RateScheduleLookup ELEVEN_C;

		//90
		public RateScheduleLookup NINETY;

		//33
		public RateScheduleLookup THIRTY_THREE;

		//10
		public RateScheduleLookup TEN;

		//37
		public RateScheduleLookup THREE_SEVEN;

		//75
		public RateScheduleLookup SEVENTY_FIVE;

		//H32
		public RateScheduleLookup HVTHIRTY_TWO;

		//14
		public RateScheduleLookup FOUTEEN;

		//56
		public RateScheduleLookup FIFTY_SIX;

		//18
		public RateScheduleLookup EIGHTEEN;

		//101
		public RateScheduleLookup ONE_ZERO_ONE;

		//79R
		public RateScheduleLookup SEVENTY_NINE_R;

		//40A
		public RateScheduleLookup FOURTY_A;

		//82
		public RateScheduleLookup EIGHTY_TWO;

		//40
		public RateScheduleLookup FOURTY;

		//63
		public RateScheduleLookup SIXTY_THREE;

		//48
		public RateScheduleLookup FOURTY_EIGHT;

		//25
		public RateScheduleLookup TWENTY_FIVE;

		//44
		public RateScheduleLookup FOURTY_FOUR;

		//67
		public RateScheduleLookup SIXTY_SEVEN;

		//H21
		public RateScheduleLookup HV_TWENTY_ONE;

		//76U
		public RateScheduleLookup SEVENTY_SIX_U;

		//102
		public RateScheduleLookup ONE_HUNDRED_TWO;

		//51
		public RateScheduleLookup FIFTY_ONE;

		//74
		public RateScheduleLookup SEVENTY_FOUR;

		//93
		public RateScheduleLookup NINETY_THREE;

		//32
		public RateScheduleLookup THIRTY_TWO;

		//13
		public RateScheduleLookup THIRTEEN;

		//36
		public RateScheduleLookup THREE_SIX;

		//55
		public RateScheduleLookup FIFTY_FIVE;

		//H22
		public RateScheduleLookup HV_TWENTY_TWO;

		//17
		public RateScheduleLookup SEVENTEEN;

		//103
		public RateScheduleLookup ONE_HUNDRED_THREE;

		//70R
		public RateScheduleLookup SEVENTY_R;

		//H21T
		public RateScheduleLookup H_TWENTY_ONE_T;

		//78R
		public RateScheduleLookup SEVENTY_EIGHT_R;

		//62
		public RateScheduleLookup SIXTY_TWO;

		//11F
		public RateScheduleLookup ELEVEN_F;

		//81
		public RateScheduleLookup EIGHTY_ONE;

		//47
		public RateScheduleLookup FOURTY_SEVEN;

		//20
		public RateScheduleLookup TWENTY;

		//43
		public RateScheduleLookup FOURTY_THREE;

		//24
		public RateScheduleLookup TWENTY_FOUR;

		//66
		public RateScheduleLookup SIXTY_SIX;

		//H11
		public RateScheduleLookup HV_ELEVEN;

		//79U
		public RateScheduleLookup SEVENTY_NINE_U;

		//28
		public RateScheduleLookup TWENTY_EIGHT;

		//104
		public RateScheduleLookup ONE_HUNDRED_FOUR;

		//H22T
		public RateScheduleLookup H_TWENTY_TWO_T;

		//11G
		public RateScheduleLookup ELEVEN_G;

		//50
		public RateScheduleLookup FIFTY;

		//96
		public RateScheduleLookup NINETY_SIX;

		//73
		public RateScheduleLookup SEVENTY_THREE;

		//92
		public RateScheduleLookup NINETY_TWO;

		//12
		public RateScheduleLookup TWELVE;

		//24B
		public RateScheduleLookup TWENTYFOUR_B;

		//58
		public RateScheduleLookup FIFTY_EIGHT;

		//31
		public RateScheduleLookup THIRTY_ONE;

		//H12
		public RateScheduleLookup HV_TWELVE;

		//54
		public RateScheduleLookup FIFTY_FOUR;

		//35
		public RateScheduleLookup THIRTY_FIVE;

		//H25
		public RateScheduleLookup HV_TWO_FIVE;

		//105
		public RateScheduleLookup ONE_HUNDRED_FIVE;

		//77R
		public RateScheduleLookup SEVENTY_SEVEN_R;

		//11H
		public RateScheduleLookup ELEVEN_H;

		//61
		public RateScheduleLookup SIXTY_ONE;

		//42A
		public RateScheduleLookup FOURTY_TWO_A;

		//80
		public RateScheduleLookup EIGHTY;

		//23
		public RateScheduleLookup TWENTY_THREE;

		//46
		public RateScheduleLookup FOURTY_SIX;

		//H41
		public RateScheduleLookup HV_FOURTY_ONE;

		//24C
		public RateScheduleLookup TWENTYFOUR_C;

		//70U
		public RateScheduleLookup SEVENTY_U;

		//27
		public RateScheduleLookup TWENTY_SEVEN;

		//42
		public RateScheduleLookup FOURTY_TWO;

		//65
		public RateScheduleLookup SIXTY_FIVE;

		//H13
		public RateScheduleLookup HV_THIRTEEN;

		//106
		public RateScheduleLookup ONE_HUNDRED_SIX;

		//C4
		public RateScheduleLookup C_FOUR;

		//H14
		public RateScheduleLookup HV_FOURTEEN;

		//78U
		public RateScheduleLookup SEVENTY_EIGHT_U;

		//62T
		public RateScheduleLookup SIXTY_TWO_T;

		//10G
		public RateScheduleLookup TEN_G;

		//72
		public RateScheduleLookup SEVENTY_TWO;

		//95
		public RateScheduleLookup NINETY_FIVE;

		//30
		public RateScheduleLookup THIRTY;

		//91
		public RateScheduleLookup NINETY_ONE;

		//80B
		public RateScheduleLookup EIGHTY_B;

		//11
		public RateScheduleLookup ELEVEN;

		//34
		public RateScheduleLookup THIRTY_FOUR;

		//57
		public RateScheduleLookup FIFTY_SEVEN;

		//H42
		public RateScheduleLookup HV_FOURTY_TWO;

		//11A
		public RateScheduleLookup ELEVEN_A;

		//24D
		public RateScheduleLookup TWENTYFOUR_D;

		//15
		public RateScheduleLookup FIFTEEN;

		//38
		public RateScheduleLookup THREE_EIGHT;

		//53
		public RateScheduleLookup FIFTY_THREE;

		//57A
		public RateScheduleLookup FIFTY_SEVEN_A;


		/**
		 * Assigns every field of this holder, one statement each, by passing this interface's
		 * class and a code key to LookupHelper.getLookupInstance. Each key is exactly four
		 * characters, right-padded with spaces: 107 gets one space, 19 gets two, and H25T gets
		 * none. A new code should keep that width, and it also needs a field above and an
		 * is-method in the interface. Calling this again repeats every call and overwrites each
		 * field with the new result.
		 */
		public void initialize () {
			// First of the three-digit keys with a single pad space, as are 100 to 106 further
			// down.
			ONE_HUNDRED_SEVEN = LookupHelper.getLookupInstance(RateScheduleLookup.class, "107 ");
			// Two-digit codes take two pad spaces to fill the key out to four characters.
			NINETEEN = LookupHelper.getLookupInstance(RateScheduleLookup.class, "19  ");
			// 76R here and 76U later are separate keys assigned to separate fields, since the
			// letter suffix is part of the key.
			SEVENTY_SIX_R = LookupHelper.getLookupInstance(RateScheduleLookup.class, "76R ");
			HV_ONE_FIVE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "H15 ");
			// H25T and the H25 key assigned to HV_TWO_FIVE further down differ only by the final
			// letter; H25T fills all four characters, so it has no padding.
			HV_TWO_FIVE_T = LookupHelper.getLookupInstance(RateScheduleLookup.class, "H25T");
			SIXTY = LookupHelper.getLookupInstance(RateScheduleLookup.class, "60  ");
			EIGHTY_THREE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "83  ");
			// 41A comes right before the plain 41 key. A suffixed code and its bare number are
			// distinct keys here, and the same holds for 40A and 40, 42A and 42, 52A and 52, and
			// 57A and 57.
			FOURTY_ONE_A = LookupHelper.getLookupInstance(RateScheduleLookup.class, "41A ");
			FOURTY_ONE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "41  ");
			TWENTY_TWO = LookupHelper.getLookupInstance(RateScheduleLookup.class, "22  ");
			SIXTY_EIGHT = LookupHelper.getLookupInstance(RateScheduleLookup.class, "68  ");
			HV_THIRTY_ONE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "H31 ");
			// 11B is one of the lettered variants of 11, along with 11A, 11C, 11F, 11G and 11H.
			// Each has its own field, besides the bare 11 key assigned to ELEVEN.
			ELEVEN_B = LookupHelper.getLookupInstance(RateScheduleLookup.class, "11B ");
			TWENTY_SIX = LookupHelper.getLookupInstance(RateScheduleLookup.class, "26  ");
			SIXTY_FOUR = LookupHelper.getLookupInstance(RateScheduleLookup.class, "64  ");
			HV_FOURTY_THREE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "H43 ");
			FOURTY_FIVE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "45  ");
			SEVENTY_SEVEN_U = LookupHelper.getLookupInstance(RateScheduleLookup.class, "77U ");
			// C3 and C4 are the only keys starting with C; like the two-digit numbers, they carry
			// two pad spaces.
			C_THREE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "C3  ");
			HV_ONE_SIX = LookupHelper.getLookupInstance(RateScheduleLookup.class, "H16 ");
			ONE_HUNDRED = LookupHelper.getLookupInstance(RateScheduleLookup.class, "100 ");
			FIFTY_TWO_A = LookupHelper.getLookupInstance(RateScheduleLookup.class, "52A ");
			// The bare 52 key, assigned right after its lettered variant 52A.
			FIFTY_TWO = LookupHelper.getLookupInstance(RateScheduleLookup.class, "52  ");
			NINETY_FOUR = LookupHelper.getLookupInstance(RateScheduleLookup.class, "94  ");
			ELEVEN_C = LookupHelper.getLookupInstance(RateScheduleLookup.class, "11C ");
			NINETY = LookupHelper.getLookupInstance(RateScheduleLookup.class, "90  ");
			THIRTY_THREE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "33  ");
			// The bare 10 key; 10G is a separate key assigned to TEN_G.
			TEN = LookupHelper.getLookupInstance(RateScheduleLookup.class, "10  ");
			// THREE_SEVEN and isThreeSeven are the names for code 37, in the same style as
			// THREE_SIX for 36 and THREE_EIGHT for 38.
			THREE_SEVEN = LookupHelper.getLookupInstance(RateScheduleLookup.class, "37  ");
			SEVENTY_FIVE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "75  ");
			// The field HVTHIRTY_TWO, with query isHvthirtyTwo, holds the H32 key, so a search for
			// HV_THIRTY_TWO will not find it.
			HVTHIRTY_TWO = LookupHelper.getLookupInstance(RateScheduleLookup.class, "H32 ");
			// FOUTEEN and isFouteen are the names that hold the key for 14.
			FOUTEEN = LookupHelper.getLookupInstance(RateScheduleLookup.class, "14  ");
			FIFTY_SIX = LookupHelper.getLookupInstance(RateScheduleLookup.class, "56  ");
			EIGHTEEN = LookupHelper.getLookupInstance(RateScheduleLookup.class, "18  ");
			// ONE_ZERO_ONE and isOneZeroOne hold the key for 101, while 100 and 102 to 107 use
			// names starting with ONE_HUNDRED.
			ONE_ZERO_ONE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "101 ");
			// 79R pairs with 79U further down, and the same R and U pairing exists for 70, 76, 77
			// and 78.
			SEVENTY_NINE_R = LookupHelper.getLookupInstance(RateScheduleLookup.class, "79R ");
			FOURTY_A = LookupHelper.getLookupInstance(RateScheduleLookup.class, "40A ");
			EIGHTY_TWO = LookupHelper.getLookupInstance(RateScheduleLookup.class, "82  ");
			// The bare 40 key; 40A was assigned a few lines earlier to FOURTY_A.
			FOURTY = LookupHelper.getLookupInstance(RateScheduleLookup.class, "40  ");
			SIXTY_THREE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "63  ");
			FOURTY_EIGHT = LookupHelper.getLookupInstance(RateScheduleLookup.class, "48  ");
			TWENTY_FIVE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "25  ");
			FOURTY_FOUR = LookupHelper.getLookupInstance(RateScheduleLookup.class, "44  ");
			SIXTY_SEVEN = LookupHelper.getLookupInstance(RateScheduleLookup.class, "67  ");
			// H21 here and H21T below are separate keys with separate fields.
			HV_TWENTY_ONE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "H21 ");
			SEVENTY_SIX_U = LookupHelper.getLookupInstance(RateScheduleLookup.class, "76U ");
			ONE_HUNDRED_TWO = LookupHelper.getLookupInstance(RateScheduleLookup.class, "102 ");
			FIFTY_ONE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "51  ");
			SEVENTY_FOUR = LookupHelper.getLookupInstance(RateScheduleLookup.class, "74  ");
			NINETY_THREE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "93  ");
			THIRTY_TWO = LookupHelper.getLookupInstance(RateScheduleLookup.class, "32  ");
			THIRTEEN = LookupHelper.getLookupInstance(RateScheduleLookup.class, "13  ");
			THREE_SIX = LookupHelper.getLookupInstance(RateScheduleLookup.class, "36  ");
			FIFTY_FIVE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "55  ");
			HV_TWENTY_TWO = LookupHelper.getLookupInstance(RateScheduleLookup.class, "H22 ");
			SEVENTEEN = LookupHelper.getLookupInstance(RateScheduleLookup.class, "17  ");
			ONE_HUNDRED_THREE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "103 ");
			SEVENTY_R = LookupHelper.getLookupInstance(RateScheduleLookup.class, "70R ");
			// The field for H21T is named H_TWENTY_ONE_T, without the HV that the other H-prefixed
			// field names carry; H22T is named the same way.
			H_TWENTY_ONE_T = LookupHelper.getLookupInstance(RateScheduleLookup.class, "H21T");
			SEVENTY_EIGHT_R = LookupHelper.getLookupInstance(RateScheduleLookup.class, "78R ");
			// The bare 62 key; 62T is a separate three-character key with one pad space, assigned
			// to SIXTY_TWO_T.
			SIXTY_TWO = LookupHelper.getLookupInstance(RateScheduleLookup.class, "62  ");
			ELEVEN_F = LookupHelper.getLookupInstance(RateScheduleLookup.class, "11F ");
			EIGHTY_ONE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "81  ");
			FOURTY_SEVEN = LookupHelper.getLookupInstance(RateScheduleLookup.class, "47  ");
			TWENTY = LookupHelper.getLookupInstance(RateScheduleLookup.class, "20  ");
			FOURTY_THREE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "43  ");
			// The bare 24 key; 24B, 24C and 24D each get their own field, named with TWENTYFOUR
			// rather than TWENTY_FOUR.
			TWENTY_FOUR = LookupHelper.getLookupInstance(RateScheduleLookup.class, "24  ");
			SIXTY_SIX = LookupHelper.getLookupInstance(RateScheduleLookup.class, "66  ");
			HV_ELEVEN = LookupHelper.getLookupInstance(RateScheduleLookup.class, "H11 ");
			// 79U completes the pair with the 79R key assigned earlier to SEVENTY_NINE_R.
			SEVENTY_NINE_U = LookupHelper.getLookupInstance(RateScheduleLookup.class, "79U ");
			TWENTY_EIGHT = LookupHelper.getLookupInstance(RateScheduleLookup.class, "28  ");
			ONE_HUNDRED_FOUR = LookupHelper.getLookupInstance(RateScheduleLookup.class, "104 ");
			// H22T pairs with the H22 key assigned above to HV_TWENTY_TWO and, having four
			// characters, takes no padding.
			H_TWENTY_TWO_T = LookupHelper.getLookupInstance(RateScheduleLookup.class, "H22T");
			ELEVEN_G = LookupHelper.getLookupInstance(RateScheduleLookup.class, "11G ");
			FIFTY = LookupHelper.getLookupInstance(RateScheduleLookup.class, "50  ");
			NINETY_SIX = LookupHelper.getLookupInstance(RateScheduleLookup.class, "96  ");
			SEVENTY_THREE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "73  ");
			NINETY_TWO = LookupHelper.getLookupInstance(RateScheduleLookup.class, "92  ");
			TWELVE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "12  ");
			TWENTYFOUR_B = LookupHelper.getLookupInstance(RateScheduleLookup.class, "24B ");
			FIFTY_EIGHT = LookupHelper.getLookupInstance(RateScheduleLookup.class, "58  ");
			THIRTY_ONE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "31  ");
			HV_TWELVE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "H12 ");
			FIFTY_FOUR = LookupHelper.getLookupInstance(RateScheduleLookup.class, "54  ");
			THIRTY_FIVE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "35  ");
			// H25 is padded to four characters here, while its variant H25T near the top is not.
			HV_TWO_FIVE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "H25 ");
			ONE_HUNDRED_FIVE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "105 ");
			SEVENTY_SEVEN_R = LookupHelper.getLookupInstance(RateScheduleLookup.class, "77R ");
			ELEVEN_H = LookupHelper.getLookupInstance(RateScheduleLookup.class, "11H ");
			SIXTY_ONE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "61  ");
			FOURTY_TWO_A = LookupHelper.getLookupInstance(RateScheduleLookup.class, "42A ");
			// The bare 80 key; 80B is assigned separately to EIGHTY_B.
			EIGHTY = LookupHelper.getLookupInstance(RateScheduleLookup.class, "80  ");
			TWENTY_THREE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "23  ");
			FOURTY_SIX = LookupHelper.getLookupInstance(RateScheduleLookup.class, "46  ");
			HV_FOURTY_ONE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "H41 ");
			TWENTYFOUR_C = LookupHelper.getLookupInstance(RateScheduleLookup.class, "24C ");
			// 70U pairs with the 70R key assigned earlier to SEVENTY_R.
			SEVENTY_U = LookupHelper.getLookupInstance(RateScheduleLookup.class, "70U ");
			TWENTY_SEVEN = LookupHelper.getLookupInstance(RateScheduleLookup.class, "27  ");
			// The bare 42 key; 42A is assigned separately to FOURTY_TWO_A.
			FOURTY_TWO = LookupHelper.getLookupInstance(RateScheduleLookup.class, "42  ");
			SIXTY_FIVE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "65  ");
			HV_THIRTEEN = LookupHelper.getLookupInstance(RateScheduleLookup.class, "H13 ");
			ONE_HUNDRED_SIX = LookupHelper.getLookupInstance(RateScheduleLookup.class, "106 ");
			C_FOUR = LookupHelper.getLookupInstance(RateScheduleLookup.class, "C4  ");
			HV_FOURTEEN = LookupHelper.getLookupInstance(RateScheduleLookup.class, "H14 ");
			SEVENTY_EIGHT_U = LookupHelper.getLookupInstance(RateScheduleLookup.class, "78U ");
			// 62T is padded like the other three-character lettered codes, with one trailing
			// space.
			SIXTY_TWO_T = LookupHelper.getLookupInstance(RateScheduleLookup.class, "62T ");
			TEN_G = LookupHelper.getLookupInstance(RateScheduleLookup.class, "10G ");
			SEVENTY_TWO = LookupHelper.getLookupInstance(RateScheduleLookup.class, "72  ");
			NINETY_FIVE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "95  ");
			THIRTY = LookupHelper.getLookupInstance(RateScheduleLookup.class, "30  ");
			NINETY_ONE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "91  ");
			EIGHTY_B = LookupHelper.getLookupInstance(RateScheduleLookup.class, "80B ");
			// The bare 11 key, distinct from each of its lettered variants assigned elsewhere in
			// this method.
			ELEVEN = LookupHelper.getLookupInstance(RateScheduleLookup.class, "11  ");
			THIRTY_FOUR = LookupHelper.getLookupInstance(RateScheduleLookup.class, "34  ");
			// The bare 57 key; its variant 57A is the final assignment below.
			FIFTY_SEVEN = LookupHelper.getLookupInstance(RateScheduleLookup.class, "57  ");
			HV_FOURTY_TWO = LookupHelper.getLookupInstance(RateScheduleLookup.class, "H42 ");
			ELEVEN_A = LookupHelper.getLookupInstance(RateScheduleLookup.class, "11A ");
			TWENTYFOUR_D = LookupHelper.getLookupInstance(RateScheduleLookup.class, "24D ");
			FIFTEEN = LookupHelper.getLookupInstance(RateScheduleLookup.class, "15  ");
			THREE_EIGHT = LookupHelper.getLookupInstance(RateScheduleLookup.class, "38  ");
			FIFTY_THREE = LookupHelper.getLookupInstance(RateScheduleLookup.class, "53  ");
			// Last assignment. Once it runs, each field declared in this holder has been given the
			// result of a lookup call.
			FIFTY_SEVEN_A = LookupHelper.getLookupInstance(RateScheduleLookup.class, "57A ");
		}

	}
}
