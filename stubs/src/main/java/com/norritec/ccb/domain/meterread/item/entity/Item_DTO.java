/*
 * Stand-in for the host framework: the values of an item (CI_ITEM), kept by property name.
 */
package com.norritec.ccb.domain.meterread.item.entity;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.ItemStatusLookup;
import com.norritec.ccb.domain.admin.itemType.entity.ItemType;
import com.norritec.ccb.domain.admin.itemType.entity.ItemType_Id;
import com.norritec.ccb.domain.admin.manufacturer.entity.Model;
import com.norritec.ccb.domain.admin.manufacturer.entity.Model_Id;
import com.norritec.ccb.domain.admin.retireReason.RetireReason;
import com.norritec.ccb.domain.admin.retireReason.RetireReason_Id;

public class Item_DTO extends AbstractDataTransferObject<Item> {

	public Item_Id getId() {
		return (Item_Id) getAbstractId();
	}

	public ItemType_Id getItemTypeId() {
		return (ItemType_Id) get("itemType");
	}

	public void setItemTypeId(ItemType_Id value) {
		set("itemType", value);
	}

	public ItemType fetchItemType() {
		ItemType_Id id = getItemTypeId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Date getReceivedDate() {
		return (Date) get("receivedDate");
	}

	public void setReceivedDate(Date value) {
		set("receivedDate", value);
	}

	public Date getRetiredDate() {
		return (Date) get("retiredDate");
	}

	public void setRetiredDate(Date value) {
		set("retiredDate", value);
	}

	public String getBadgeNumber() {
		return (String) get("badgeNumber");
	}

	public void setBadgeNumber(String value) {
		set("badgeNumber", value);
	}

	public ItemStatusLookup getItemStatus() {
		return (ItemStatusLookup) get("itemStatus");
	}

	public void setItemStatus(ItemStatusLookup value) {
		set("itemStatus", value);
	}

	public Model_Id getModelId() {
		return (Model_Id) get("model");
	}

	public void setModelId(Model_Id value) {
		set("model", value);
	}

	public Model fetchModel() {
		Model_Id id = getModelId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public RetireReason_Id getRetireReasonId() {
		return (RetireReason_Id) get("retireReasonId");
	}

	public void setRetireReasonId(RetireReason_Id value) {
		set("retireReasonId", value);
	}

	public RetireReason fetchRetireReason() {
		RetireReason_Id id = getRetireReasonId();
		return id == null || id.isNull() ? null : id.getEntity();
	}
}
