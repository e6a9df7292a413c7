/*
 * Stand-in for the host framework: the values of an item location history (CI_ITEM_LOC_HIS), kept
 * by property name.
 */
package com.norritec.ccb.domain.meterread.item.entity;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation_Id;

public class ItemLocationHistory_DTO extends AbstractDataTransferObject<ItemLocationHistory> {

	public ItemLocationHistory_Id getId() {
		return (ItemLocationHistory_Id) getAbstractId();
	}

	public Item_Id getItemId() {
		return (Item_Id) get("itemId");
	}

	public void setItemId(Item_Id value) {
		set("itemId", value);
	}

	public Item fetchItem() {
		Item_Id id = getItemId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DateTime getLocationDateTime() {
		return (DateTime) get("locationDateTime");
	}

	public void setLocationDateTime(DateTime value) {
		set("locationDateTime", value);
	}

	public StockLocation_Id getStockLocationId() {
		return (StockLocation_Id) get("stockLocationId");
	}

	public void setStockLocationId(StockLocation_Id value) {
		set("stockLocationId", value);
	}

	public StockLocation fetchStockLocation() {
		StockLocation_Id id = getStockLocationId();
		return id == null || id.isNull() ? null : id.getEntity();
	}
}
