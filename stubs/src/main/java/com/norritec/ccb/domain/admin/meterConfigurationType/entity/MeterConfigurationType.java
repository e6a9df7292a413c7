/*
 * Stand-in for the host framework: a meter configuration type (CI_MTR_CONFIG_TY), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.meterConfigurationType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("rawtypes")
public interface MeterConfigurationType extends SimpleKeyedBusinessEntity<MeterConfigurationType> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterConfigurationType_Id getId();

	public MeterConfigurationTypeRelationships getRelationships();

	public MeterConfigurationType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MeterConfigurationType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterConfigurationType> referencingProperty) {
			super(referencingProperty);
		}

		public final Relationships relationships = new Relationships(this, "relationships", "CI_MTR_CFGTY_RL");

		public final IdProperty<MeterConfigurationType> id = new IdProperty<MeterConfigurationType>(this, "CI_MTR_CONFIG_TY", "CI_MTR_CONFIG_TY_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_MTR_CONFIG_TY");

		public static class Relationships extends ChildCollectionProperty {

			Relationships(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return MeterConfigurationTypeRelationship.properties;
			}
		}
	}
}
