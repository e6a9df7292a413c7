/*
 * Stand-in for the host framework: the values of a meter location history (CI_MTR_LOC_HIS), kept
 * by property name.
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.LocationHistoryTypeLookup;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation_Id;

public class MeterLocationHistory_DTO extends AbstractDataTransferObject<MeterLocationHistory> {

	public MeterLocationHistory_Id getId() {
		return (MeterLocationHistory_Id) getAbstractId();
	}

	public Meter_Id getMeterId() {
		return (Meter_Id) get("meterId");
	}

	public void setMeterId(Meter_Id value) {
		set("meterId", value);
	}

	public Meter fetchMeter() {
		Meter_Id id = getMeterId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DateTime getLocationDateTime() {
		return (DateTime) get("locationDateTime");
	}

	public void setLocationDateTime(DateTime value) {
		set("locationDateTime", value);
	}

	public LocationHistoryTypeLookup getLocationHistoryType() {
		return (LocationHistoryTypeLookup) get("locationHistoryType");
	}

	public void setLocationHistoryType(LocationHistoryTypeLookup value) {
		set("locationHistoryType", value);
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

	public ServicePointMeterHistory_Id getSpMeterHistoryId() {
		return (ServicePointMeterHistory_Id) get("spMeterHistoryId");
	}

	public void setSpMeterHistoryId(ServicePointMeterHistory_Id value) {
		set("spMeterHistoryId", value);
	}

	public ServicePointMeterHistory fetchSpMeterHistory() {
		ServicePointMeterHistory_Id id = getSpMeterHistoryId();
		return id == null || id.isNull() ? null : id.getEntity();
	}
}
