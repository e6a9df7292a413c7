/*
 * Stand-in for the host framework: a service type (CI_SVC_TYPE), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.serviceType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

public interface ServiceType extends SimpleKeyedBusinessEntity<ServiceType> {

	public static final EntityProperties properties = new EntityProperties();

	public ServiceType_Id getId();

	public ServiceType_DTO getDTO();

	/** The description in the language table CI_SVC_TYPE_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_SVC_TYPE", getId());
	}

	public static class EntityProperties extends PropertyHolder<ServiceType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServiceType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<ServiceType> id = new IdProperty<ServiceType>(this, "CI_SVC_TYPE", "CI_SVC_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SVC_TYPE");
	}
}
