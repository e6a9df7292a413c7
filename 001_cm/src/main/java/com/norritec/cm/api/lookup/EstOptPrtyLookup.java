package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Each constant name equals its code. Codes shorter than four characters, the HV ones, carry a
 * trailing space.
 */
public interface EstOptPrtyLookup extends Lookup {
	
	/**
	 * Constants class for value PR_OPT_TYP_FLG.
	 */
	public static final EstOptPrtyLookup.Constants constants = new EstOptPrtyLookup.Constants();
	/**
	 * Fields are not in sorted order. Order has no effect, since each assignment below is
	 * independent.
	 */
	class Constants {
		public EstOptPrtyLookup HV2;
		public EstOptPrtyLookup LMV2;
		public EstOptPrtyLookup HV1;
		public EstOptPrtyLookup LMV1;
		public EstOptPrtyLookup HV4;
		public EstOptPrtyLookup HV3;
		public EstOptPrtyLookup LM11;
		public EstOptPrtyLookup LMV6;
		public EstOptPrtyLookup LM10;
		public EstOptPrtyLookup LMV5;
		public EstOptPrtyLookup LMV4;
		public EstOptPrtyLookup LMV3;
		public EstOptPrtyLookup LMV9;
		public EstOptPrtyLookup LMV8;
		public EstOptPrtyLookup LMV7;
		/**
		 * Until this runs every constant is null, and the is* checks in EstOptPrtyLookup_Gen
		 * cannot match. A new value needs a field, an assignment here, and an is* method in both
		 * this interface and the generated class.
		 */
		public void initialize() {
			// HV codes are three characters plus one trailing space.
			HV2 = LookupHelper.getLookupInstance(EstOptPrtyLookup.class,"HV2 ");
			LMV2 = LookupHelper.getLookupInstance(EstOptPrtyLookup.class,"LMV2");
			HV1 = LookupHelper.getLookupInstance(EstOptPrtyLookup.class,"HV1 ");
			LMV1 = LookupHelper.getLookupInstance(EstOptPrtyLookup.class,"LMV1");
			HV4 = LookupHelper.getLookupInstance(EstOptPrtyLookup.class,"HV4 ");
			HV3 = LookupHelper.getLookupInstance(EstOptPrtyLookup.class,"HV3 ");
			// LM11 and LM10 drop the V. With two digits, LMV would exceed the four-character width
			// every code here keeps.
			LM11 = LookupHelper.getLookupInstance(EstOptPrtyLookup.class,"LM11");
			LMV6 = LookupHelper.getLookupInstance(EstOptPrtyLookup.class,"LMV6");
			LM10 = LookupHelper.getLookupInstance(EstOptPrtyLookup.class,"LM10");
			LMV5 = LookupHelper.getLookupInstance(EstOptPrtyLookup.class,"LMV5");
			LMV4 = LookupHelper.getLookupInstance(EstOptPrtyLookup.class,"LMV4");
			LMV3 = LookupHelper.getLookupInstance(EstOptPrtyLookup.class,"LMV3");
			LMV9 = LookupHelper.getLookupInstance(EstOptPrtyLookup.class,"LMV9");
			LMV8 = LookupHelper.getLookupInstance(EstOptPrtyLookup.class,"LMV8");
			LMV7 = LookupHelper.getLookupInstance(EstOptPrtyLookup.class,"LMV7");
		}
	}
	/**
	 * Returns true if this Lookup is "EstOptPrtyLookup.HV2".
	 */
	boolean isHV2();
	/**
	 * Returns true if this Lookup is "EstOptPrtyLookup.LMV2".
	 */
	boolean isLMV2();
	/**
	 * Returns true if this Lookup is "EstOptPrtyLookup.HV1".
	 */
	boolean isHV1();
	/**
	 * Returns true if this Lookup is "EstOptPrtyLookup.LMV1".
	 */
	boolean isLMV1();
	/**
	 * Returns true if this Lookup is "EstOptPrtyLookup.HV4".
	 */
	boolean isHV4();
	/**
	 * Returns true if this Lookup is "EstOptPrtyLookup.HV3".
	 */
	boolean isHV3();
	/**
	 * Returns true if this Lookup is "EstOptPrtyLookup.LM11".
	 */
	boolean isLM11();
	/**
	 * Returns true if this Lookup is "EstOptPrtyLookup.LMV6".
	 */
	boolean isLMV6();
	/**
	 * Returns true if this Lookup is "EstOptPrtyLookup.LM10".
	 */
	boolean isLM10();
	/**
	 * Returns true if this Lookup is "EstOptPrtyLookup.LMV5".
	 */
	boolean isLMV5();
	/**
	 * Returns true if this Lookup is "EstOptPrtyLookup.LMV4".
	 */
	boolean isLMV4();
	/**
	 * Returns true if this Lookup is "EstOptPrtyLookup.LMV3".
	 */
	boolean isLMV3();
	/**
	 * Returns true if this Lookup is "EstOptPrtyLookup.LMV9".
	 */
	boolean isLMV9();
	/**
	 * Returns true if this Lookup is "EstOptPrtyLookup.LMV8".
	 */
	boolean isLMV8();
	/**
	 * Returns true if this Lookup is "EstOptPrtyLookup.LMV7".
	 */
	boolean isLMV7();
}
