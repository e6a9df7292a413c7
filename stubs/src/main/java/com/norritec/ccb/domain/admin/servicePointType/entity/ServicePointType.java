/*
 * Stand-in for the host framework: a service point type (CI_SP_TYPE), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.servicePointType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.ServicePointSubTypeLookup;

@SuppressWarnings("rawtypes")
public interface ServicePointType extends SimpleKeyedBusinessEntity<ServicePointType> {

	public static final EntityProperties properties = new EntityProperties();

	public ServicePointType_Id getId();

	public ServicePointTypeItemTypes getItemTypes();

	public ServicePointTypeMeterTypes getMeterTypes();

	public ServicePointSubTypeLookup getServicePointSubType();

	public ServicePointType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServicePointType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServicePointType> referencingProperty) {
			super(referencingProperty);
		}

		public final LookupProperty<ServicePointSubTypeLookup> servicePointSubType = new LookupProperty<ServicePointSubTypeLookup>(new SinglePropertyStaticMetadata(this, "servicePointSubType", "CI_SP_TYPE", "SP_SUBTYPE_FLG", false, 30, 0));

		public final ItemTypes itemTypes = new ItemTypes(this, "itemTypes", "CI_SPTY_ITEMTY");

		public final MeterTypes meterTypes = new MeterTypes(this, "meterTypes", "CI_SPTY_MTRTY");

		public final IdProperty<ServicePointType> id = new IdProperty<ServicePointType>(this, "CI_SP_TYPE", "CI_SP_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SP_TYPE");

		public static class ItemTypes extends ChildCollectionProperty {

			ItemTypes(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ServicePointTypeItemType.properties;
			}
		}

		public static class MeterTypes extends ChildCollectionProperty {

			MeterTypes(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ServicePointTypeMeterType.properties;
			}
		}
	}
}
