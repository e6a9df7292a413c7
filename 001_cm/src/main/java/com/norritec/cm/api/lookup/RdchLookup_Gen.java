/*
 * Answers which of six option values a component's lookup holds. Each predicate calls equals on
 * getLookup() with one shared instance from RdchLookup.constants, so the answers depend on those
 * constants having been initialized first.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class RdchLookup_Gen extends AbstractComponentLookup<RdchLookup> {

	@Override
	public String fieldName() {
		// The name is returned exactly as written, trailing spaces included, so any comparison
		// against it must keep the padding.
		return "RDCH_OPT_TYP_FLG              ";
	}

	/**
	 * PREPAID CONSUMERS
	 */
	public boolean isPrepaidConsumers() {
		return getLookup().equals(RdchLookup.constants.PREPAID_CONSUMERS);
	}

	/**
	 * SM LOAD ABOVE 5
	 */
	public boolean isSmLoadAbove5() {
		return getLookup().equals(RdchLookup.constants.SM_LOAD_ABOVE_5);
	}

	/**
	 * SM LOAD UPTO 5
	 */
	public boolean isSmLoadUpto5() {
		return getLookup().equals(RdchLookup.constants.SM_LOAD_UPTO_5);
	}

	/**
	 * This and the next two predicates follow the same equality pattern as the documented ones
	 * above.
	 */
	public boolean isLtCate() {
		return getLookup().equals(RdchLookup.constants.LT_CATE);
	}

	public boolean isPowerCate() {
		return getLookup().equals(RdchLookup.constants.POWER_CATE);
	}

	public boolean isAllCate() {
		return getLookup().equals(RdchLookup.constants.ALL_CATE);
	}

}
