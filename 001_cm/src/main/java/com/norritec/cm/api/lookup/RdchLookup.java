/*
 * Declares six named values of one coded field, which initialize() binds to padded codes, and one
 * check for each.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface RdchLookup extends Lookup {

	/**
	 * All six fields are null until initialize() runs, since Constants sets them nowhere else.
	 */
	Constants constants = new Constants();

	class Constants {

		public RdchLookup PREPAID_CONSUMERS;

		public RdchLookup SM_LOAD_ABOVE_5;

		public RdchLookup SM_LOAD_UPTO_5;

		public RdchLookup LT_CATE;

		public RdchLookup POWER_CATE;

		public RdchLookup ALL_CATE;

		public void initialize() {

			// The codes run opposite to declaration order, from F6 for PREPAID_CONSUMERS down to
			// F1 for ALL_CATE, each padded with two spaces to four characters.
			this.PREPAID_CONSUMERS = LookupHelper.getLookupInstance(RdchLookup.class, "F6  ");

			this.SM_LOAD_ABOVE_5 = LookupHelper.getLookupInstance(RdchLookup.class, "F5  ");

			this.SM_LOAD_UPTO_5 = LookupHelper.getLookupInstance(RdchLookup.class, "F4  ");

			this.LT_CATE = LookupHelper.getLookupInstance(RdchLookup.class, "F3  ");

			this.POWER_CATE = LookupHelper.getLookupInstance(RdchLookup.class, "F2  ");

			this.ALL_CATE = LookupHelper.getLookupInstance(RdchLookup.class, "F1  ");
		}
	}

	boolean isPrepaidConsumers();

	boolean isSmLoadAbove5();

	boolean isSmLoadUpto5();

	boolean isLtCate();

	boolean isPowerCate();

	boolean isAllCate();
}
