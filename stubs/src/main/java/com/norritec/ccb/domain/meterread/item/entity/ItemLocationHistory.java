/*
 * Stand-in for the host framework: an item location history (CI_ITEM_LOC_HIS), keyed by
 * ITEM_LOC_HIST_ID; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.item.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation_Id;

public interface ItemLocationHistory extends SimpleKeyedBusinessEntity<ItemLocationHistory> {

	public static final EntityProperties properties = new EntityProperties();

	public ItemLocationHistory_Id getId();

	public Item_Id getItemId();

	public default Item fetchItem() {
		Item_Id id = getItemId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DateTime getLocationDateTime();

	public StockLocation_Id getStockLocationId();

	public default StockLocation fetchStockLocation() {
		StockLocation_Id id = getStockLocationId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public ItemLocationHistory_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ItemLocationHistory> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ItemLocationHistory> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Item> itemId = new ManyToOnePropertyValue<Item>(this, "itemId", "CI_ITEM_LOC_HIS", Item.class, "ITEM_ID");

		public final DateTimeProperty locationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "locationDateTime", "CI_ITEM_LOC_HIS", "LOC_DTTM", false, 26, 0));

		public final ManyToOnePropertyValue<StockLocation> stockLocationId = new ManyToOnePropertyValue<StockLocation>(this, "stockLocationId", "CI_ITEM_LOC_HIS", StockLocation.class, "STK_LOC_CD");

		public final VersionProperty version = new VersionProperty(this, "CI_ITEM_LOC_HIS");

		public final IdProperty<ItemLocationHistory> id = new IdProperty<ItemLocationHistory>(this, "CI_ITEM_LOC_HIS", "CI_ITEM_LOC_HIS_PK", "CI");
	}
}
