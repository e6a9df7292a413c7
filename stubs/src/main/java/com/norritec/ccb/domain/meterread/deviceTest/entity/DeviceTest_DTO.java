/*
 * Stand-in for the host framework: the values of a device test (CI_DV_TEST), kept by property
 * name.
 */
package com.norritec.ccb.domain.meterread.deviceTest.entity;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.DeviceTestStatusLookup;
import com.norritec.ccb.domain.meterread.item.entity.Item;
import com.norritec.ccb.domain.meterread.item.entity.Item_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;

public class DeviceTest_DTO extends AbstractDataTransferObject<DeviceTest> {

	public DeviceTest_Id getId() {
		return (DeviceTest_Id) getAbstractId();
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

	public DeviceTestStatusLookup getDeviceTestStatus() {
		return (DeviceTestStatusLookup) get("deviceTestStatus");
	}

	public void setDeviceTestStatus(DeviceTestStatusLookup value) {
		set("deviceTestStatus", value);
	}

	public DateTime getTestStopDateTime() {
		return (DateTime) get("testStopDateTime");
	}

	public void setTestStopDateTime(DateTime value) {
		set("testStopDateTime", value);
	}
}
