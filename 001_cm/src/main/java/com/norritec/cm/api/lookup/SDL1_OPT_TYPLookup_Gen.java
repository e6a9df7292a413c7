/*
 * Tests a component's value against the three SDL1_OPT_TYPLookup constants with a plain equals per
 * predicate. The results track whatever the shared Constants fields hold when the predicate is
 * called.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SDL1_OPT_TYPLookup_Gen extends AbstractComponentLookup<SDL1_OPT_TYPLookup> {

	@Override
	public String fieldName() {
		// Returned with its trailing spaces kept, so it must match any stored field name exactly.
		return "SDL1_OPT_TYP_FLG              ";
	}

	public boolean isSD03() {
		return getLookup().equals(SDL1_OPT_TYPLookup.constants.SD03);
	}

	public boolean isSD01() {
		return getLookup().equals(SDL1_OPT_TYPLookup.constants.SD01);
	}

	public boolean isSD02() {
		return getLookup().equals(SDL1_OPT_TYPLookup.constants.SD02);
	}

}
