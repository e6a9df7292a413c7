/*
 * Stand-in for the host framework: the CI_ITEM_LOC_HIS rows of an item (CI_ITEM) (its key in
 * CI_ITEM_LOC_HIS).
 */
package com.norritec.ccb.domain.meterread.item.entity;

import com.norritec.base.api.SimpleEntityList;

public interface ItemLocationHistories extends SimpleEntityList<ItemLocationHistory> {

	public Item getOwner();

	public ItemLocationHistory_DTO newChildDTO();
}
