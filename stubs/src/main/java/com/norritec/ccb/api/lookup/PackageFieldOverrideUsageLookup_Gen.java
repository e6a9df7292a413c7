/*
 * Stand-in for the host framework: answers the checks of a value of PackageFieldOverrideUsageLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PackageFieldOverrideUsageLookup_Gen extends AbstractComponentLookup<PackageFieldOverrideUsageLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "PKG_FLD_OVRD_USG_FLG";
	}
}
