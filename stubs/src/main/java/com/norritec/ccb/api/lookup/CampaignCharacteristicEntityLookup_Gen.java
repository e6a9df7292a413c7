/*
 * Stand-in for the host framework: answers the checks of a value of CampaignCharacteristicEntityLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CampaignCharacteristicEntityLookup_Gen extends AbstractComponentLookup<CampaignCharacteristicEntityLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "CAMP_CHAR_ENTITY_FLG";
	}
}
