/*
 * Stand-in for the host framework: key of a field of a campaign: CAMPAIGN_CD, SEQ_NUM.
 */
package com.norritec.ccb.domain.admin.campaign.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class CampaignFieldType_Id extends EntityCompositeId<CampaignFieldType> {

	private static final long serialVersionUID = 1L;

	public static final CampaignFieldType_Id NULL = new CampaignFieldType_Id(Campaign_Id.NULL, (BigInteger) null);

	private final Campaign_Id campaignId;
	private final BigInteger sequence;

	public CampaignFieldType_Id(Campaign_Id campaignId, BigInteger sequence) {
		this.campaignId = campaignId;
		this.sequence = sequence;
	}

	public CampaignFieldType_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.campaignId = new Campaign_Id(valuePairs);
		Object value = valuePairs.get("SEQ_NUM");
		this.sequence = value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("CAMPAIGN_CD", campaignId == null ? null : campaignId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public Campaign_Id getCampaignId() {
		return campaignId;
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "campaign" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<CampaignFieldType> getEntityInterface() {
		return CampaignFieldType.class;
	}
}
