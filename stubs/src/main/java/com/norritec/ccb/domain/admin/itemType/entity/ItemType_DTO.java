/*
 * Stand-in for the host framework: the values of an item type, kept by property name.
 */
package com.norritec.ccb.domain.admin.itemType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ItemType_DTO extends AbstractDataTransferObject<ItemType> {

	public ItemType_Id getId() {
		return (ItemType_Id) getAbstractId();
	}
}
