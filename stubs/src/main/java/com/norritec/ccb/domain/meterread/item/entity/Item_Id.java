/*
 * Stand-in for the host framework: key of an item (CI_ITEM).
 */
package com.norritec.ccb.domain.meterread.item.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Item_Id extends StringId<Item> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final Item_Id NULL = new Item_Id("");

	public Item_Id(String value) {
		super(value);
	}

	public Item_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ITEM_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Item> getEntityInterface() {
		return Item.class;
	}
}
