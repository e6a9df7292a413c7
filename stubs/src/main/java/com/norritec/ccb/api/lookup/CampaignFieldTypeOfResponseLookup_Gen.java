/*
 * Stand-in for the host framework: answers the checks of a value of CampaignFieldTypeOfResponseLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CampaignFieldTypeOfResponseLookup_Gen extends AbstractComponentLookup<CampaignFieldTypeOfResponseLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CAMP_FLD_RESP_TYPE_FLG";
	}
}
