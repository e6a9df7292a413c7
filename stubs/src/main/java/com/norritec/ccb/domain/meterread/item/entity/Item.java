/*
 * Stand-in for the host framework: an item (CI_ITEM), keyed by ITEM_ID; a host entity read and
 * written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.item.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.ItemStatusLookup;
import com.norritec.ccb.domain.admin.itemType.entity.ItemType;
import com.norritec.ccb.domain.admin.itemType.entity.ItemType_Id;
import com.norritec.ccb.domain.admin.manufacturer.entity.Model;
import com.norritec.ccb.domain.admin.manufacturer.entity.Model_Id;
import com.norritec.ccb.domain.admin.retireReason.RetireReason;
import com.norritec.ccb.domain.admin.retireReason.RetireReason_Id;

@SuppressWarnings("rawtypes")
public interface Item extends SimpleKeyedBusinessEntity<Item> {

	public static final EntityProperties properties = new EntityProperties();

	public Item_Id getId();

	public ItemType getItemType();

	public ItemType_Id getItemTypeId();

	public Date getReceivedDate();

	public Date getRetiredDate();

	public String getBadgeNumber();

	public ItemStatusLookup getItemStatus();

	public Model getModel();

	public Model_Id getModelId();

	public RetireReason_Id getRetireReasonId();

	public default RetireReason fetchRetireReason() {
		RetireReason_Id id = getRetireReasonId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public ItemCharacteristics getCharacteristics();

	public ItemLocationHistories getLocationHistories();

	public Item_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Item> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Item> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ItemType> itemType = new ManyToOnePropertyValue<ItemType>(this, "itemType", "CI_ITEM", ItemType.class, "ITEM_TYPE_CD");

		public final DateProperty receivedDate = new DateProperty(new SinglePropertyStaticMetadata(this, "receivedDate", "CI_ITEM", "RECEIVE_DT", false, 10, 0));

		public final DateProperty retiredDate = new DateProperty(new SinglePropertyStaticMetadata(this, "retiredDate", "CI_ITEM", "RETIRE_DT", false, 10, 0));

		public final StringProperty badgeNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "badgeNumber", "CI_ITEM", "BADGE_NBR", false, 254, 0));

		public final LookupProperty<ItemStatusLookup> itemStatus = new LookupProperty<ItemStatusLookup>(new SinglePropertyStaticMetadata(this, "itemStatus", "CI_ITEM", "ITEM_STATUS_FLG", false, 4, 0));

		public final ManyToOnePropertyValue<Model> model = new ManyToOnePropertyValue<Model>(this, "model", "CI_ITEM", Model.class, "MFG_CD", "MODEL_CD");

		public final ManyToOnePropertyValue<RetireReason> retireReasonId = new ManyToOnePropertyValue<RetireReason>(this, "retireReasonId", "CI_ITEM", RetireReason.class, "RETIRE_RSN_CD");

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_ITEM_CHAR");

		public final LocationHistories locationHistories = new LocationHistories(this, "locationHistories", "CI_ITEM_LOC_HIS");

		public final VersionProperty version = new VersionProperty(this, "CI_ITEM");

		public final IdProperty<Item> id = new IdProperty<Item>(this, "CI_ITEM", "CI_ITEM_PK", "CI");

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ItemCharacteristic.properties;
			}
		}

		public static class LocationHistories extends ChildCollectionProperty {

			LocationHistories(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ItemLocationHistory.properties;
			}
		}
	}
}
