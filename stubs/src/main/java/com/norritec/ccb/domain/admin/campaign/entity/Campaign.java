/*
 * Stand-in for the host framework: a campaign (CI_CAMPAIGN), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.campaign.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface Campaign extends SimpleKeyedBusinessEntity<Campaign> {

	public static final EntityProperties properties = new EntityProperties();

	public Campaign_Id getId();

	public Campaign_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Campaign> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Campaign> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<Campaign> id = new IdProperty<Campaign>(this, "CI_CAMPAIGN", "CI_CAMPAIGN_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CAMPAIGN");
	}
}
