/*
 * Stand-in for the host framework: key of an item type (CI_ITEM_TYPE.ITEM_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.itemType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ItemType_Id extends StringId<ItemType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final ItemType_Id NULL = new ItemType_Id("");

	public ItemType_Id(String value) {
		super(value);
	}

	public ItemType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ITEM_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ItemType> getEntityInterface() {
		return ItemType.class;
	}
}
