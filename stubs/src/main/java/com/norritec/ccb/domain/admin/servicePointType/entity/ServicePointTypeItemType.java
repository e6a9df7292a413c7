/*
 * Stand-in for the host framework: a service point type item type (CI_SPTY_ITEMTY), a host entity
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
import com.norritec.ccb.domain.admin.itemType.entity.ItemType;

public interface ServicePointTypeItemType extends CompositeKeyedBusinessEntity<ServicePointTypeItemType> {

	public static final EntityProperties properties = new EntityProperties();

	public ServicePointTypeItemType_Id getId();

	public ServicePointTypeItemType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServicePointTypeItemType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServicePointTypeItemType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServicePointType> spType = new ManyToOnePropertyValue<ServicePointType>(this, "spType", "CI_SPTY_ITEMTY", ServicePointType.class, "SP_TYPE_CD");

		public final ManyToOnePropertyValue<ItemType> itemType = new ManyToOnePropertyValue<ItemType>(this, "itemType", "CI_SPTY_ITEMTY", ItemType.class, "ITEM_TYPE_CD");

		public final IdProperty<ServicePointTypeItemType> id = new IdProperty<ServicePointTypeItemType>(this, "CI_SPTY_ITEMTY", "CI_SPTY_ITEMTY_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SPTY_ITEMTY");
	}
}
