/*
 * Stand-in for the host framework: a service point equipment (CI_SP_EQ), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.meterread.item.entity.Item;

public interface ServicePointEquipment extends CompositeKeyedBusinessEntity<ServicePointEquipment> {

	public static final EntityProperties properties = new EntityProperties();

	public ServicePointEquipment_Id getId();

	public ServicePointEquipment_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServicePointEquipment> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServicePointEquipment> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServicePoint> servicePoint = new ManyToOnePropertyValue<ServicePoint>(this, "servicePoint", "CI_SP_EQ", ServicePoint.class, "SP_ID");

		public final ManyToOnePropertyValue<Item> item = new ManyToOnePropertyValue<Item>(this, "item", "CI_SP_EQ", Item.class, "ITEM_ID_EQ");

		public final DateProperty installDate = new DateProperty(new SinglePropertyStaticMetadata(this, "installDate", "CI_SP_EQ", "INSTALL_DT", true, 10, 0));

		public final DecimalProperty equipmentCount = new DecimalProperty(new SinglePropertyStaticMetadata(this, "equipmentCount", "CI_SP_EQ", "EQ_CNT", false, 15, 0));

		public final DateProperty removalDate = new DateProperty(new SinglePropertyStaticMetadata(this, "removalDate", "CI_SP_EQ", "REMOVAL_DT", false, 10, 0));

		public final IdProperty<ServicePointEquipment> id = new IdProperty<ServicePointEquipment>(this, "CI_SP_EQ", "CI_SP_EQ_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SP_EQ");
	}
}
