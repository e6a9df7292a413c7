/*
 * Stand-in for the host framework: a service quantity identifier (CI_SQI), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ServiceQuantityIdentifier extends SimpleKeyedBusinessEntity<ServiceQuantityIdentifier> {

	public static final EntityProperties properties = new EntityProperties();

	public ServiceQuantityIdentifier_Id getId();

	public ServiceQuantityIdentifier_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServiceQuantityIdentifier> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServiceQuantityIdentifier> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<ServiceQuantityIdentifier> id = new IdProperty<ServiceQuantityIdentifier>(this, "CI_SQI", "CI_SQI_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SQI");
	}
}
