/*
 * Stand-in for the host framework: the item types of a service point type (rows of CI_SPTY_ITEMTY
 * with its key).
 */
package com.norritec.ccb.domain.admin.servicePointType.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.admin.itemType.entity.ItemType_Id;

public interface ServicePointTypeItemTypes extends SimpleEntityList<ServicePointTypeItemType> {

	public ServicePointType getOwner();

	public ServicePointTypeItemType_DTO newChildDTO();

	/** Inserts the child of this service point type and item type from the DTO values. */
	public default ServicePointTypeItemType add(ServicePointTypeItemType_DTO child, ItemType_Id itemTypeId) {
		child.setId(new ServicePointTypeItemType_Id(getOwner().getId(), itemTypeId));
		ServicePointTypeItemType added = child.newEntity();
		add(added);
		return added;
	}
}
