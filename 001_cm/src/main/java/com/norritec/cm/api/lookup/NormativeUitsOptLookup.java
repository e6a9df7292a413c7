package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Typed view of this lookup's values. Each is-method tests this instance against one code. The
 * code's Javadoc shows it without the trailing blanks that initialize() uses in its literals.
 */
public interface NormativeUitsOptLookup extends Lookup {
	/**
	 * The one shared Constants object for all callers. Its fields start as null and get values
	 * only when initialize() runs. Code that reads constants.X before that gets null rather than a
	 * lookup value.
	 */
	public static final Constants constants = new Constants();
	
	/**Evaluates to true if this Instance is 90 */
	public boolean isNinty();
	
	/**Evaluates to true if this Instance is 52A */
	public boolean isFiftyTwoA();
	
	/**Evaluates to true if this Instance is 52 */
	public boolean isFiftyTwo();
	
	/**Evaluates to true if this Instance is 73 */
	public boolean isSeventyThree();
	
	/**Evaluates to true if this Instance is 11G */
	public boolean isElevenG();
	
	/**Evaluates to true if this Instance is 54 */
	public boolean isFiftyfour();
	
	/**Evaluates to true if this Instance is 75 */
	public boolean isSeventyFive();
	
	/**Evaluates to true if this Instance is 96 */
	public boolean isNintySix();
	
	/**Evaluates to true if this Instance is 10 */
	public boolean isForTenATenB();
	
	/**Evaluates to true if this Instance is 31 */
	public boolean isThirtyOne();
	
	/**Evaluates to true if this Instance is 94 */
	public boolean isNintyFour();
	
	/**Evaluates to true if this Instance is 11C */
	public boolean isElevenC();
	
	/**Evaluates to true if this Instance is 50 */
	public boolean isFifty();
	
	/**Evaluates to true if this Instance is 92 */
	public boolean isNintyTwo();
	
	/**Evaluates to true if this Instance is 14 */
	public boolean isFourteen();
	
	/**Evaluates to true if this Instance is 35 */
	public boolean isThirtyFive();
	
	/**Evaluates to true if this Instance is 24B */
	public boolean isTwentyFourB();
	
	/**Evaluates to true if this Instance is 12 */
	public boolean isTwelve();
	
	/**Evaluates to true if this Instance is 33 */
	public boolean isThirtyThree();
	
	/**Evaluates to true if this Instance is 18 */
	public boolean isEighteen();
	
	/**Evaluates to true if this Instance is 56 */
	public boolean isFiftySix();
	
	/**Evaluates to true if this Instance is 37 */
	public boolean isThirtySeven();
	
	/**Evaluates to true if this Instance is 58 */
	public boolean isFiftyEight();
	
	/**Evaluates to true if this Instance is 105 */
	public boolean isHundredFive();
	
	/**Evaluates to true if this Instance is 101 */
	public boolean isHundredOne();
	
	/**Evaluates to true if this Instance is 40A */
	public boolean isFourtyA();
	
	/**Evaluates to true if this Instance is 63 */
	public boolean isSixtyThree();
	
	/**Evaluates to true if this Instance is 11H */
	public boolean isElevenH();
	
	/**Evaluates to true if this Instance is 65 */
	public boolean isSixtyFive();
	
	/**Evaluates to true if this Instance is 24C */
	public boolean isTwentyFourC();
	
	/**Evaluates to true if this Instance is 42 */
	public boolean isFourtyTwo();
	
	/**Evaluates to true if this Instance is 80 */
	public boolean isEighty();
	
	/**Evaluates to true if this Instance is 42A */
	public boolean isFourtyTwoA();
	
	/**Evaluates to true if this Instance is 40 */
	public boolean isFourty();
	
	/**Evaluates to true if this Instance is 61 */
	public boolean isSixtyOne();
	
	/**Evaluates to true if this Instance is 82 */
	public boolean isEightyTwo();
	
	/**Evaluates to true if this Instance is 25 */
	public boolean isTwentyFive();
	
	/**Evaluates to true if this Instance is 46 */
	public boolean isFourtySix();
	
	/**Evaluates to true if this Instance is 23 */
	public boolean isTwentyThree();
	
	/**Evaluates to true if this Instance is 44 */
	public boolean isFourtyFour();
	
	/**Evaluates to true if this Instance is 67 */
	public boolean isSixtySeven();
	
	/**Evaluates to true if this Instance is 27 */
	public boolean isTwentySeven();
	
	/**Evaluates to true if this Instance is 48 */
	public boolean isFourtyEight();
	
	/**Evaluates to true if this Instance is 106 */
	public boolean isHundredSix();
	
	/**Evaluates to true if this Instance is 62T */
	public boolean isSixtyTwoT();
	
	/**Evaluates to true if this Instance is 102 */
	public boolean isHundredTwo();
	
	/**Evaluates to true if this Instance is 80B */
	public boolean isEightyB();
	
	/**Evaluates to true if this Instance is 51 */
	public boolean isFiftyOne();
	
	/**Evaluates to true if this Instance is 74 */
	public boolean isSeventyFour();
	
	/**Evaluates to true if this Instance is 10G */
	public boolean isForTenG();
	
	/**Evaluates to true if this Instance is 53 */
	public boolean isFiftythree();
	
	/**Evaluates to true if this Instance is 95 */
	public boolean isNintyFive();
	
	/**Evaluates to true if this Instance is 24D */
	public boolean isTwentyFourD();
	
	/**Evaluates to true if this Instance is 32 */
	public boolean isThityTwo();
	
	/**Evaluates to true if this Instance is 93 */
	public boolean isNintyThree();
	
	/**Evaluates to true if this Instance is 11A */
	public boolean isElevenA();
	
	/**Evaluates to true if this Instance is 30 */
	public boolean isThirty();
	
	/**Evaluates to true if this Instance is 72 */
	public boolean isSeventyTwo();
	
	/**Evaluates to true if this Instance is 91 */
	public boolean isNintyOne();
	
	/**Evaluates to true if this Instance is 13 */
	public boolean isThirteen();
	
	/**Evaluates to true if this Instance is 36 */
	public boolean isThirtySix();
	
	/**Evaluates to true if this Instance is 11 */
	public boolean isEleven();
	
	/**Evaluates to true if this Instance is 34 */
	public boolean isThirtyFour();
	
	/**Evaluates to true if this Instance is 17 */
	public boolean isSeventeen();
	
	/**Evaluates to true if this Instance is 55 */
	public boolean isFiftyfive();
	
	/**Evaluates to true if this Instance is 57A */
	public boolean isFiftySevenA();
	
	/**Evaluates to true if this Instance is 15 */
	public boolean isFifteen();
	
	/**Evaluates to true if this Instance is 38 */
	public boolean isThirtyEight();
	
	/**Evaluates to true if this Instance is 57 */
	public boolean isFiftySeven();
	
	/**Evaluates to true if this Instance is 107 */
	public boolean isHundredSeven();
	
	/**Evaluates to true if this Instance is 19 */
	public boolean isNineteen();
	
	/**Evaluates to true if this Instance is 103 */
	public boolean isHundredThree();
	
	/**Evaluates to true if this Instance is 11F */
	public boolean isElevenF();
	
	/**Evaluates to true if this Instance is 62 */
	public boolean isSixtyTwo();
	
	/**Evaluates to true if this Instance is 64 */
	public boolean isSixtyFour();
	
	/**Evaluates to true if this Instance is 11B */
	public boolean isElevenB();
	
	/**Evaluates to true if this Instance is 20 */
	public boolean isTwenty();
	
	/**Evaluates to true if this Instance is 43 */
	public boolean isFourtyThree();
	
	/**Evaluates to true if this Instance is 81 */
	public boolean isEightyOne();
	
	/**Evaluates to true if this Instance is 41 */
	public boolean isFourtyOne();
	
	/**Evaluates to true if this Instance is 60 */
	public boolean isSixty();
	
	/**Evaluates to true if this Instance is 83 */
	public boolean isEightyThree();
	
	/**Evaluates to true if this Instance is 41A */
	public boolean isFourtyOneA();
	
	/**Evaluates to true if this Instance is 24 */
	public boolean isTwentyFour();
	
	/**Evaluates to true if this Instance is 47 */
	public boolean isFourtySeven();
	
	/**Evaluates to true if this Instance is 22 */
	public boolean isTwentyTwo();
	
	/**Evaluates to true if this Instance is 45 */
	public boolean isFourtyFive();
	
	/**Evaluates to true if this Instance is 66 */
	public boolean isSixtySix();
	
	/**Evaluates to true if this Instance is 28 */
	public boolean isTwentyEight();
	
	/**Evaluates to true if this Instance is 26 */
	public boolean isTwentySix();
	
	/**Evaluates to true if this Instance is 68 */
	public boolean isSixtyEight();
	
	/**Evaluates to true if this Instance is 104 */
	public boolean isHundredFour();
	
	/**
	 * Holds one field per code of this lookup. The fields are public and not final, so any caller
	 * can overwrite them, and every reader sees the same object through constants. Adding a code
	 * means adding a field here, an assignment in initialize() and a matching is-method above,
	 * keeping the three in step.
	 */
	static class Constants {
		/**
		 * Field names follow the is-method names, not the codes. The code a field holds is set
		 * only by its assignment in initialize().
		 */
		public NormativeUitsOptLookup NINTY;
		public NormativeUitsOptLookup FIFTY_TWO_A;
		public NormativeUitsOptLookup FIFTY_TWO;
		public NormativeUitsOptLookup SEVENTY_THREE;
		public NormativeUitsOptLookup ELEVEN_G;
		public NormativeUitsOptLookup FIFTYFOUR;
		public NormativeUitsOptLookup SEVENTY_FIVE;
		public NormativeUitsOptLookup NINTY_SIX;
		public NormativeUitsOptLookup FOR_TEN_A_TEN_B;
		public NormativeUitsOptLookup THIRTY_ONE;
		public NormativeUitsOptLookup NINTY_FOUR;
		public NormativeUitsOptLookup ELEVEN_C;
		public NormativeUitsOptLookup FIFTY;
		public NormativeUitsOptLookup NINTY_TWO;
		public NormativeUitsOptLookup FOURTEEN;
		public NormativeUitsOptLookup THIRTY_FIVE;
		public NormativeUitsOptLookup TWENTY_FOUR_B;
		public NormativeUitsOptLookup TWELVE;
		public NormativeUitsOptLookup THIRTY_THREE;
		public NormativeUitsOptLookup EIGHTEEN;
		public NormativeUitsOptLookup FIFTY_SIX;
		public NormativeUitsOptLookup THIRTY_SEVEN;
		public NormativeUitsOptLookup FIFTY_EIGHT;
		public NormativeUitsOptLookup HUNDRED_FIVE;
		public NormativeUitsOptLookup HUNDRED_ONE;
		public NormativeUitsOptLookup FOURTY_A;
		public NormativeUitsOptLookup SIXTY_THREE;
		public NormativeUitsOptLookup ELEVEN_H;
		public NormativeUitsOptLookup SIXTY_FIVE;
		public NormativeUitsOptLookup TWENTY_FOUR_C;
		public NormativeUitsOptLookup FOURTY_TWO;
		public NormativeUitsOptLookup EIGHTY;
		public NormativeUitsOptLookup FOURTY_TWO_A;
		public NormativeUitsOptLookup FOURTY;
		public NormativeUitsOptLookup SIXTY_ONE;
		public NormativeUitsOptLookup EIGHTY_TWO;
		public NormativeUitsOptLookup TWENTY_FIVE;
		public NormativeUitsOptLookup FOURTY_SIX;
		public NormativeUitsOptLookup TWENTY_THREE;
		public NormativeUitsOptLookup FOURTY_FOUR;
		public NormativeUitsOptLookup SIXTY_SEVEN;
		public NormativeUitsOptLookup TWENTY_SEVEN;
		public NormativeUitsOptLookup FOURTY_EIGHT;
		public NormativeUitsOptLookup HUNDRED_SIX;
		public NormativeUitsOptLookup SIXTY_TWO_T;
		public NormativeUitsOptLookup HUNDRED_TWO;
		public NormativeUitsOptLookup EIGHTY_B;
		public NormativeUitsOptLookup FIFTY_ONE;
		public NormativeUitsOptLookup SEVENTY_FOUR;
		public NormativeUitsOptLookup FOR_TEN_G;
		public NormativeUitsOptLookup FIFTYTHREE;
		public NormativeUitsOptLookup NINTY_FIVE;
		public NormativeUitsOptLookup TWENTY_FOUR_D;
		public NormativeUitsOptLookup THITY_TWO;
		public NormativeUitsOptLookup NINTY_THREE;
		public NormativeUitsOptLookup ELEVEN_A;
		public NormativeUitsOptLookup THIRTY;
		public NormativeUitsOptLookup SEVENTY_TWO;
		public NormativeUitsOptLookup NINTY_ONE;
		public NormativeUitsOptLookup THIRTEEN;
		public NormativeUitsOptLookup THIRTY_SIX;
		public NormativeUitsOptLookup ELEVEN;
		public NormativeUitsOptLookup THIRTY_FOUR;
		public NormativeUitsOptLookup SEVENTEEN;
		public NormativeUitsOptLookup FIFTYFIVE;
		public NormativeUitsOptLookup FIFTY_SEVEN_A;
		public NormativeUitsOptLookup FIFTEEN;
		public NormativeUitsOptLookup THIRTY_EIGHT;
		public NormativeUitsOptLookup FIFTY_SEVEN;
		public NormativeUitsOptLookup HUNDRED_SEVEN;
		public NormativeUitsOptLookup NINETEEN;
		public NormativeUitsOptLookup HUNDRED_THREE;
		public NormativeUitsOptLookup ELEVEN_F;
		public NormativeUitsOptLookup SIXTY_TWO;
		public NormativeUitsOptLookup SIXTY_FOUR;
		public NormativeUitsOptLookup ELEVEN_B;
		public NormativeUitsOptLookup TWENTY;
		public NormativeUitsOptLookup FOURTY_THREE;
		public NormativeUitsOptLookup EIGHTY_ONE;
		public NormativeUitsOptLookup FOURTY_ONE;
		public NormativeUitsOptLookup SIXTY;
		public NormativeUitsOptLookup EIGHTY_THREE;
		public NormativeUitsOptLookup FOURTY_ONE_A;
		public NormativeUitsOptLookup TWENTY_FOUR;
		public NormativeUitsOptLookup FOURTY_SEVEN;
		public NormativeUitsOptLookup TWENTY_TWO;
		public NormativeUitsOptLookup FOURTY_FIVE;
		public NormativeUitsOptLookup SIXTY_SIX;
		public NormativeUitsOptLookup TWENTY_EIGHT;
		public NormativeUitsOptLookup TWENTY_SIX;
		public NormativeUitsOptLookup SIXTY_EIGHT;
		public NormativeUitsOptLookup HUNDRED_FOUR;
		
		/**
		 * Fills every constant by asking LookupHelper for this lookup class's instance with the
		 * given code. Each assignment stands alone, so their order carries no meaning. A field
		 * with no assignment here stays null. Each result is cast to NormativeUitsOptLookup, so an
		 * instance of another type makes this method throw ClassCastException at that line. The
		 * fields after it then keep whatever they held before.
		 */
		public void initialize() {
			// Every code literal in this method is exactly four characters, padded with trailing
			// blanks. For example, "90  " is a two-character code plus two spaces, and "52A " is
			// three characters plus one. New codes should keep this width so they are written the
			// same way as the rest.
			NINTY = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "90  ");
			FIFTY_TWO_A = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "52A ");
			// "52  " is a separate code from "52A ", which is assigned just above.
			FIFTY_TWO = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "52  ");
			SEVENTY_THREE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "73  ");
			ELEVEN_G = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "11G ");
			FIFTYFOUR = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "54  ");
			SEVENTY_FIVE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "75  ");
			NINTY_SIX = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "96  ");
			// "10  " and "10G " are two separate codes, each with its own field and is-method.
			FOR_TEN_A_TEN_B = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "10  ");
			THIRTY_ONE = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "31  ");
			NINTY_FOUR = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "94  ");
			ELEVEN_C = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "11C ");
			FIFTY = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "50  ");
			NINTY_TWO = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "92  ");
			FOURTEEN = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "14  ");
			THIRTY_FIVE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "35  ");
			TWENTY_FOUR_B = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "24B ");
			TWELVE = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "12  ");
			THIRTY_THREE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "33  ");
			EIGHTEEN = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "18  ");
			FIFTY_SIX = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "56  ");
			THIRTY_SEVEN = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "37  ");
			FIFTY_EIGHT = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "58  ");
			// Three-character codes such as "105 " take one trailing blank to reach four
			// characters.
			HUNDRED_FIVE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "105 ");
			HUNDRED_ONE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "101 ");
			FOURTY_A = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "40A ");
			SIXTY_THREE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "63  ");
			ELEVEN_H = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "11H ");
			SIXTY_FIVE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "65  ");
			TWENTY_FOUR_C = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "24C ");
			// "42  " and "42A " are separate codes with separate fields.
			FOURTY_TWO = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "42  ");
			// "80  " and "80B " are separate codes with separate fields.
			EIGHTY = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "80  ");
			FOURTY_TWO_A = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "42A ");
			// "40  " and "40A " are separate codes with separate fields.
			FOURTY = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "40  ");
			SIXTY_ONE = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "61  ");
			EIGHTY_TWO = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "82  ");
			TWENTY_FIVE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "25  ");
			FOURTY_SIX = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "46  ");
			TWENTY_THREE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "23  ");
			FOURTY_FOUR = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "44  ");
			SIXTY_SEVEN = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "67  ");
			TWENTY_SEVEN = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "27  ");
			FOURTY_EIGHT = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "48  ");
			HUNDRED_SIX = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "106 ");
			SIXTY_TWO_T = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "62T ");
			HUNDRED_TWO = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "102 ");
			EIGHTY_B = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "80B ");
			FIFTY_ONE = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "51  ");
			SEVENTY_FOUR = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "74  ");
			FOR_TEN_G = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "10G ");
			FIFTYTHREE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "53  ");
			NINTY_FIVE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "95  ");
			TWENTY_FOUR_D = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "24D ");
			THITY_TWO = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "32  ");
			NINTY_THREE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "93  ");
			ELEVEN_A = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "11A ");
			THIRTY = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "30  ");
			SEVENTY_TWO = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "72  ");
			NINTY_ONE = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "91  ");
			THIRTEEN = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "13  ");
			THIRTY_SIX = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "36  ");
			// Plain "11  " is a code of its own, separate from the lettered 11 codes (11A, 11B,
			// 11C, 11F, 11G, 11H). Each of those has its own field and is-method, so a test for
			// ELEVEN and a test for ELEVEN_A are different checks.
			ELEVEN = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "11  ");
			THIRTY_FOUR = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "34  ");
			SEVENTEEN = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "17  ");
			FIFTYFIVE = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "55  ");
			FIFTY_SEVEN_A = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "57A ");
			FIFTEEN = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "15  ");
			THIRTY_EIGHT = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "38  ");
			// "57  " and "57A " are separate codes with separate fields.
			FIFTY_SEVEN = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "57  ");
			HUNDRED_SEVEN = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "107 ");
			NINETEEN = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "19  ");
			HUNDRED_THREE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "103 ");
			ELEVEN_F = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "11F ");
			// "62  " and "62T " are separate codes with separate fields.
			SIXTY_TWO = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "62  ");
			SIXTY_FOUR = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "64  ");
			ELEVEN_B = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "11B ");
			TWENTY = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "20  ");
			FOURTY_THREE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "43  ");
			EIGHTY_ONE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "81  ");
			// "41  " and "41A " are separate codes with separate fields.
			FOURTY_ONE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "41  ");
			SIXTY = LookupHelper.getLookupInstance(
					NormativeUitsOptLookup.class, "60  ");
			EIGHTY_THREE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "83  ");
			FOURTY_ONE_A = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "41A ");
			// "24  " is separate from "24B ", "24C " and "24D ", which have their own fields. This
			// set has no "24A ".
			TWENTY_FOUR = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "24  ");
			FOURTY_SEVEN = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "47  ");
			TWENTY_TWO = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "22  ");
			FOURTY_FIVE = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "45  ");
			SIXTY_SIX = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "66  ");
			TWENTY_EIGHT = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "28  ");
			TWENTY_SIX = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "26  ");
			SIXTY_EIGHT = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "68  ");
			HUNDRED_FOUR = LookupHelper
					.getLookupInstance(NormativeUitsOptLookup.class, "104 ");
			
		}
	}
}
