/*
 * Declares a lookup type whose values are fetched by code through LookupHelper and held as named
 * fields on one shared Constants object. The fields stay null until Constants.initialize() runs,
 * so that call must come before any code reads them or calls the is* checks that compare against
 * them. Each is* method declared below pairs with the field of the same name, and
 * TouOptionsLookup_Gen answers each one by comparing its current lookup with that field.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface TouOptionsLookup extends Lookup {
	
	/**
	 * Created once, when the interface is initialized. As an interface field it is implicitly
	 * static and final, so this reference cannot be reassigned, but the public fields it holds can
	 * be.
	 */
	public final static Constants constants = new Constants();

	// Lookup instances, set when initialize() is called
	static class Constants {

		public com.norritec.cm.api.lookup.TouOptionsLookup ZERO_SIX_SEVENTEEN;

		public com.norritec.cm.api.lookup.TouOptionsLookup EIGHTEEN_ZERO_SIX;

		public com.norritec.cm.api.lookup.TouOptionsLookup ZERO_SIX_EIGHTEEN;

		public com.norritec.cm.api.lookup.TouOptionsLookup TOD_1;

		public com.norritec.cm.api.lookup.TouOptionsLookup ZERO_FIVE_ELEVEN;

		public com.norritec.cm.api.lookup.TouOptionsLookup TOD_2;

		public com.norritec.cm.api.lookup.TouOptionsLookup TOD_3;

		public com.norritec.cm.api.lookup.TouOptionsLookup TOD_4;

		public com.norritec.cm.api.lookup.TouOptionsLookup SEVENTEEN_TWENTY_THREE;

		public com.norritec.cm.api.lookup.TouOptionsLookup ELEVEN_SEVENTEEN;

		public com.norritec.cm.api.lookup.TouOptionsLookup SEVENTEEN_TWENTY_TWO;

		public com.norritec.cm.api.lookup.TouOptionsLookup TWENTY_TWO_ZERO_SIX;

		public com.norritec.cm.api.lookup.TouOptionsLookup TWENTY_THREE_ZERO_FIVE;

		public com.norritec.cm.api.lookup.TouOptionsLookup TOD_5;

		public com.norritec.cm.api.lookup.TouOptionsLookup TOD_6;

		public com.norritec.cm.api.lookup.TouOptionsLookup TOD_7;

		public com.norritec.cm.api.lookup.TouOptionsLookup TOD_8;

		/**
		 * Assigns all seventeen fields, one getLookupInstance call per code. Calling it again
		 * reassigns every field with whatever LookupHelper returns at that moment.
		 */
		public void initialize() {
			this.ZERO_SIX_SEVENTEEN = LookupHelper.getLookupInstance(TouOptionsLookup.class, "0617");
			this.EIGHTEEN_ZERO_SIX = LookupHelper.getLookupInstance(TouOptionsLookup.class, "1806");
			this.ZERO_SIX_EIGHTEEN = LookupHelper.getLookupInstance(TouOptionsLookup.class, "0618");
			// The trailing space keeps this code four characters long, like the numeric codes. It
			// is part of the string passed in, so dropping it asks LookupHelper for a different
			// code; the same holds for TZ2 through TZ8.
			this.TOD_1 = LookupHelper.getLookupInstance(TouOptionsLookup.class, "TZ1 ");
			this.ZERO_FIVE_ELEVEN = LookupHelper.getLookupInstance(TouOptionsLookup.class, "0511");
			this.TOD_2 = LookupHelper.getLookupInstance(TouOptionsLookup.class, "TZ2 ");
			this.TOD_3 = LookupHelper.getLookupInstance(TouOptionsLookup.class, "TZ3 ");
			this.TOD_4 = LookupHelper.getLookupInstance(TouOptionsLookup.class, "TZ4 ");
			this.SEVENTEEN_TWENTY_THREE = LookupHelper.getLookupInstance(TouOptionsLookup.class,
					"1723");
			this.ELEVEN_SEVENTEEN = LookupHelper.getLookupInstance(TouOptionsLookup.class, "1117");
			this.SEVENTEEN_TWENTY_TWO = LookupHelper.getLookupInstance(TouOptionsLookup.class,
					"1722");
			this.TWENTY_TWO_ZERO_SIX = LookupHelper.getLookupInstance(TouOptionsLookup.class,
					"2206");
			this.TWENTY_THREE_ZERO_FIVE = LookupHelper.getLookupInstance(TouOptionsLookup.class,
					"2305");
			this.TOD_5 = LookupHelper.getLookupInstance(TouOptionsLookup.class, "TZ5 ");
			this.TOD_6 = LookupHelper.getLookupInstance(TouOptionsLookup.class, "TZ6 ");
			this.TOD_7 = LookupHelper.getLookupInstance(TouOptionsLookup.class, "TZ7 ");
			this.TOD_8 = LookupHelper.getLookupInstance(TouOptionsLookup.class, "TZ8 ");
		}

	}

	 /**
	  * Each check names one Constants field, and the _Gen class answers it with equals against
	  * that field. Before initialize() runs, every comparison is therefore made against null.
	  */
	 boolean isZeroSixSeventeen();

	 boolean isEighteenZeroSix();

	 boolean isZeroSixEighteen();

	 boolean isTod1();

	 boolean isZeroFiveEleven();

	 boolean isTod2();

	 boolean isTod3();

	 boolean isTod4();

	 boolean isSeventeenTwentyThree();

	 boolean isElevenSeventeen();

	 boolean isSeventeenTwentyTwo();

	 boolean isTwentyTwoZeroSix();

	 boolean isTwentyThreeZeroFive();

	 boolean isTod5();

	 boolean isTod6();

	 boolean isTod7();

	 boolean isTod8();

}
