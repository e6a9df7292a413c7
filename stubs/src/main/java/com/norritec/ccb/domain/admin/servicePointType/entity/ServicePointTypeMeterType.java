/*
 * Stand-in for the host framework: a service point type meter type (CI_SPTY_MTRTY), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.servicePointType.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.meterType.entity.MeterType;

public interface ServicePointTypeMeterType extends CompositeKeyedBusinessEntity<ServicePointTypeMeterType> {

	public static final EntityProperties properties = new EntityProperties();

	public ServicePointTypeMeterType_Id getId();

	public ServicePointTypeMeterType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServicePointTypeMeterType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServicePointTypeMeterType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServicePointType> spType = new ManyToOnePropertyValue<ServicePointType>(this, "spType", "CI_SPTY_MTRTY", ServicePointType.class, "SP_TYPE_CD");

		public final ManyToOnePropertyValue<MeterType> meterType = new ManyToOnePropertyValue<MeterType>(this, "meterType", "CI_SPTY_MTRTY", MeterType.class, "MTR_TYPE_CD");

		public final IdProperty<ServicePointTypeMeterType> id = new IdProperty<ServicePointTypeMeterType>(this, "CI_SPTY_MTRTY", "CI_SPTY_MTRTY_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SPTY_MTRTY");
	}
}
