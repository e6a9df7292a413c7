/*
 * Stand-in for the host framework: the value (it implements the lookup) and the checks of a value of ServiceQuantityRuleLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ServiceQuantityRuleLookup_Impl extends AbstractComponentLookup<ServiceQuantityRuleLookup> implements ServiceQuantityRuleLookup {

	/** The lookup field's column name. */
	public String fieldName() {
		return "SQ_RULE_FLG";
	}
}
