/*
 * Stand-in for the host framework: a meter equipment (CI_MTR_EQUIP), keyed by MTR_ID, ITEM_ID,
 * INSTALL_DT; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.meterread.item.entity.Item;

public interface MeterEquipment extends CompositeKeyedBusinessEntity<MeterEquipment> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterEquipment_Id getId();

	public Meter fetchIdMeter();

	public Item fetchIdEquipment();

	public Date fetchIdInstallationDate();

	public String getComment();

	public BigDecimal getEquipmentCount();

	public Date getRemovalDate();

	public MeterEquipment_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MeterEquipment> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterEquipment> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Meter> meter = new ManyToOnePropertyValue<Meter>(this, "meter", "CI_MTR_EQUIP", Meter.class, "MTR_ID");

		public final ManyToOnePropertyValue<Item> equipment = new ManyToOnePropertyValue<Item>(this, "equipment", "CI_MTR_EQUIP", Item.class, "ITEM_ID");

		public final DateProperty installationDate = new DateProperty(new SinglePropertyStaticMetadata(this, "installationDate", "CI_MTR_EQUIP", "INSTALL_DT", true, 10, 0));

		public final StringProperty comment = new StringProperty(new SinglePropertyStaticMetadata(this, "comment", "CI_MTR_EQUIP", "COMMENTS", false, 254, 0));

		public final DecimalProperty equipmentCount = new DecimalProperty(new SinglePropertyStaticMetadata(this, "equipmentCount", "CI_MTR_EQUIP", "EQUIP_CNT", false, 18, 6));

		public final DateProperty removalDate = new DateProperty(new SinglePropertyStaticMetadata(this, "removalDate", "CI_MTR_EQUIP", "REMOVAL_DT", false, 10, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_MTR_EQUIP");

		public final IdProperty<MeterEquipment> id = new IdProperty<MeterEquipment>(this, "CI_MTR_EQUIP", "CI_MTR_EQUIP_PK", "CI");
	}
}
