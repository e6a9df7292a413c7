/*
 * Declares a nine-value lookup: each value is a field of the shared Constants holder, paired with
 * an is* method that reports whether an instance holds it. The fields stay null until initialize
 * assigns them through LookupHelper.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface MtrCstOptLookup extends Lookup {

	/**
	 * Constant Holder.
	 */
	static final Constants constants = new Constants();

	public boolean isLessthanFive() ;

	public boolean isLessTwoTwoThree() ;

	public boolean isLessthanFifty() ;

	public boolean isLessOnOnOnOnTwo() ;

	public boolean isLessthanTwentyFive() ;

	public boolean isLessthanTwo() ;

	public boolean isLessThrThrThrFour() ;

	public boolean isLessFrFrFrFive() ;

	public boolean isLessOneOneOneTwo() ;

	public static class Constants {

		public MtrCstOptLookup LESSTHAN_FIVE;

		public MtrCstOptLookup LESS_TWO_TWO_THREE;

		public MtrCstOptLookup LESSTHAN_FIFTY;

		public MtrCstOptLookup LESS_ON_ON_ON_ON_TWO;

		public MtrCstOptLookup LESSTHAN_TWENTY_FIVE;

		public MtrCstOptLookup LESSTHAN_TWO;

		public MtrCstOptLookup LESS_THR_THR_THR_FOUR;

		public MtrCstOptLookup LESS_FR_FR_FR_FIVE;

		public MtrCstOptLookup LESS_ONE_ONE_ONE_TWO;

		/**
		 * Names and codes must be paired by reading these lines: LESSTHAN_FIVE gets 5 padded with
		 * three spaces, LESS_ON_ON_ON_ON_TWO gets 10M plus one space, and the last three get
		 * four-digit codes needing no padding.
		 */
		public void initialize(){
			LESSTHAN_FIVE = LookupHelper.getLookupInstance(MtrCstOptLookup.class, "5   ");
			LESS_TWO_TWO_THREE = LookupHelper.getLookupInstance(MtrCstOptLookup.class, "223 ");
			LESSTHAN_FIFTY = LookupHelper.getLookupInstance(MtrCstOptLookup.class, "50  ");
			LESS_ON_ON_ON_ON_TWO = LookupHelper.getLookupInstance(MtrCstOptLookup.class, "10M ");
			LESSTHAN_TWENTY_FIVE = LookupHelper.getLookupInstance(MtrCstOptLookup.class, "25  ");
			LESSTHAN_TWO = LookupHelper.getLookupInstance(MtrCstOptLookup.class, "2   ");
			LESS_THR_THR_THR_FOUR = LookupHelper.getLookupInstance(MtrCstOptLookup.class, "3334");
			LESS_FR_FR_FR_FIVE = LookupHelper.getLookupInstance(MtrCstOptLookup.class, "4445");
			// Only after this final assignment have all nine fields been set.
			LESS_ONE_ONE_ONE_TWO = LookupHelper.getLookupInstance(MtrCstOptLookup.class, "1112");
		}

	}

}
