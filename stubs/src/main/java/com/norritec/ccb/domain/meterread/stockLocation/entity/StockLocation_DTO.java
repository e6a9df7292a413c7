/*
 * Stand-in for the host framework: the values of a stock location (CI_STK_LOC), kept by property
 * name.
 */
package com.norritec.ccb.domain.meterread.stockLocation.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.HoldInventoryLookup;

public class StockLocation_DTO extends AbstractDataTransferObject<StockLocation> {

	public StockLocation_Id getId() {
		return (StockLocation_Id) getAbstractId();
	}

	public StockLocation_Id getParentStockLocationId() {
		return (StockLocation_Id) get("parentStockLocationId");
	}

	public void setParentStockLocationId(StockLocation_Id value) {
		set("parentStockLocationId", value);
	}

	public StockLocation fetchParentStockLocation() {
		StockLocation_Id id = getParentStockLocationId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public HoldInventoryLookup getHoldInventory() {
		return (HoldInventoryLookup) get("holdInventory");
	}

	public void setHoldInventory(HoldInventoryLookup value) {
		set("holdInventory", value);
	}
}
