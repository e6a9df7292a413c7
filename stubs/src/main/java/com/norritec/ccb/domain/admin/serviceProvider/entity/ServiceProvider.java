/*
 * Stand-in for the host framework: a service provider (CI_SPR), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.serviceProvider.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ServiceProvider extends SimpleKeyedBusinessEntity<ServiceProvider> {

	public static final EntityProperties properties = new EntityProperties();

	public ServiceProvider_Id getId();

	public ServiceProvider_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServiceProvider> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServiceProvider> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<ServiceProvider> id = new IdProperty<ServiceProvider>(this, "CI_SPR", "CI_SPR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SPR");
	}
}
