/*
 * Stand-in for the host framework: key of an item location history (CI_ITEM_LOC_HIS).
 */
package com.norritec.ccb.domain.meterread.item.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ItemLocationHistory_Id extends StringId<ItemLocationHistory> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final ItemLocationHistory_Id NULL = new ItemLocationHistory_Id("");

	public ItemLocationHistory_Id(String value) {
		super(value);
	}

	public ItemLocationHistory_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ITEM_LOC_HIST_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ItemLocationHistory> getEntityInterface() {
		return ItemLocationHistory.class;
	}
}
