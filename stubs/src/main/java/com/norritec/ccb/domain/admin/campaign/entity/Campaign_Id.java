/*
 * Stand-in for the host framework: key of a campaign (CI_CAMPAIGN.CAMPAIGN_CD).
 */
package com.norritec.ccb.domain.admin.campaign.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Campaign_Id extends StringId<Campaign> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final Campaign_Id NULL = new Campaign_Id("");

	public Campaign_Id(String value) {
		super(value);
	}

	public Campaign_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "CAMPAIGN_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Campaign> getEntityInterface() {
		return Campaign.class;
	}
}
