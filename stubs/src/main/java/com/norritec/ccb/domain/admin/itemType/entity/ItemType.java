/*
 * Stand-in for the host framework: an item type (CI_ITEM_TYPE), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.itemType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ItemType extends SimpleKeyedBusinessEntity<ItemType> {

	public static final EntityProperties properties = new EntityProperties();

	public ItemType_Id getId();

	public ItemType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ItemType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ItemType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<ItemType> id = new IdProperty<ItemType>(this, "CI_ITEM_TYPE", "CI_ITEM_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ITEM_TYPE");
	}
}
