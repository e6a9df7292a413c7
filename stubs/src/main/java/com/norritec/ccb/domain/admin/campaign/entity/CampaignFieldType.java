/*
 * Stand-in for the host framework: a field of a campaign (CI_CAMP_FLD_TYPE), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.campaign.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.CharacteristicEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CampaignFieldType extends CompositeKeyedBusinessEntity<CampaignFieldType> {

	public static final EntityProperties properties = new EntityProperties();

	public CampaignFieldType_Id getId();

	public static class EntityProperties extends PropertyHolder<CampaignFieldType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CampaignFieldType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Campaign> campaign = new ManyToOnePropertyValue<Campaign>(this, "campaign", "CI_CAMP_FLD_TYPE", Campaign.class, "CAMPAIGN_CD");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_CAMP_FLD_TYPE", "SEQ_NUM", true, 5, 0));

		public final ManyToOnePropertyValue<CharacteristicEntity> characteristicEntityId = new ManyToOnePropertyValue<CharacteristicEntity>(this, "characteristicEntityId", "CI_CAMP_FLD_TYPE", CharacteristicEntity.class, "CHAR_TYPE_CD", "CHAR_ENTITY_FLG");

		public final IdProperty<CampaignFieldType> id = new IdProperty<CampaignFieldType>(this, "CI_CAMP_FLD_TYPE", "CI_CAMP_FLD_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CAMP_FLD_TYPE");
	}
}
