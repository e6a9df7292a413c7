/*
 * Stand-in for the host framework: answers the checks of a value of OutboundMessageProcessingMethodLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class OutboundMessageProcessingMethodLookup_Gen extends AbstractComponentLookup<OutboundMessageProcessingMethodLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "OUTMSG_PROC_METH_FLG";
	}
}
