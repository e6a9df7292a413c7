/*
 * Stand-in for the host framework: the CI_ITEM_CHAR rows of an item (CI_ITEM) (its key in
 * CI_ITEM_CHAR).
 */
package com.norritec.ccb.domain.meterread.item.entity;

import com.norritec.base.api.SimpleEntityList;

public interface ItemCharacteristics extends SimpleEntityList<ItemCharacteristic> {

	public Item getOwner();

	public ItemCharacteristic_DTO newChildDTO();
}
