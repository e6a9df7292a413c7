/*
 * Stand-in for the host framework: answers the checks of a value of ContactMethodLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ContactMethodLookup_Gen extends AbstractComponentLookup<ContactMethodLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CONTACT_METH_FLG";
	}
}
