/*
 * Stand-in for the host framework: an item characteristic (CI_ITEM_CHAR), keyed by ITEM_ID,
 * CHAR_TYPE_CD, EFFDT; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.item.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ItemCharacteristic extends CompositeKeyedBusinessEntity<ItemCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public ItemCharacteristic_Id getId();

	public Item fetchIdItem();

	public CharacteristicType fetchIdCharacteristicType();

	public Date fetchIdEffectiveDate();

	public String getCharacteristicValue();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public String getSearchCharacteristicValue();

	public ItemCharacteristic_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ItemCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ItemCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Item> item = new ManyToOnePropertyValue<Item>(this, "item", "CI_ITEM_CHAR", Item.class, "ITEM_ID");

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_ITEM_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata(this, "effectiveDate", "CI_ITEM_CHAR", "EFFDT", true, 10, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_ITEM_CHAR", "CHAR_VAL", false, 254, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_ITEM_CHAR", "ADHOC_CHAR_VAL", false, 254, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_ITEM_CHAR", "CHAR_VAL_FK1", false, 254, 0));

		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "CI_ITEM_CHAR", "SRCH_CHAR_VAL", false, 254, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_ITEM_CHAR");

		public final IdProperty<ItemCharacteristic> id = new IdProperty<ItemCharacteristic>(this, "CI_ITEM_CHAR", "CI_ITEM_CHAR_PK", "CI");
	}
}
