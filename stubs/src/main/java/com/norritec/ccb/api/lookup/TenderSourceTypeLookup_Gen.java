/*
 * Stand-in for the host framework: answers the checks of a value of TenderSourceTypeLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class TenderSourceTypeLookup_Gen extends AbstractComponentLookup<TenderSourceTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "TNDR_SRCE_TYPE_FLG";
	}

	public boolean isOnlineCashiering() {
		return getLookup().equals(TenderSourceTypeLookup.constants.ONLINE_CASHIERING);
	}

	public boolean isLockbox() {
		return getLookup().equals(TenderSourceTypeLookup.constants.LOCKBOX);
	}
}
