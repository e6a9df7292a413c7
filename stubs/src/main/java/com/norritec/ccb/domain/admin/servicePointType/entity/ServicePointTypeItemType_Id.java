/*
 * Stand-in for the host framework: key of a service point type item type: SP_TYPE_CD, ITEM_TYPE_CD.
 */
package com.norritec.ccb.domain.admin.servicePointType.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.itemType.entity.ItemType;
import com.norritec.ccb.domain.admin.itemType.entity.ItemType_Id;

public class ServicePointTypeItemType_Id extends EntityCompositeId<ServicePointTypeItemType> {

	private static final long serialVersionUID = 1L;

	public static final ServicePointTypeItemType_Id NULL = new ServicePointTypeItemType_Id(ServicePointType_Id.NULL, ItemType_Id.NULL);

	private final ServicePointType_Id spTypeId;
	private final ItemType_Id itemTypeId;

	public ServicePointTypeItemType_Id(ServicePointType_Id spTypeId, ItemType_Id itemTypeId) {
		this.spTypeId = spTypeId;
		this.itemTypeId = itemTypeId;
	}

	public ServicePointTypeItemType_Id(ServicePointType spType, ItemType_Id itemTypeId) {
		this(spType == null ? null : spType.getId(), itemTypeId);
	}

	public ServicePointTypeItemType_Id(ServicePointType_Id spTypeId, ItemType itemType) {
		this(spTypeId, itemType == null ? null : itemType.getId());
	}

	public ServicePointTypeItemType_Id(ServicePointType spType, ItemType itemType) {
		this(spType == null ? null : spType.getId(), itemType == null ? null : itemType.getId());
	}

	public ServicePointTypeItemType_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.spTypeId = new ServicePointType_Id(valuePairs);
		this.itemTypeId = new ItemType_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SP_TYPE_CD", spTypeId == null ? null : spTypeId.getIdValue());
		map.put("ITEM_TYPE_CD", itemTypeId == null ? null : itemTypeId.getIdValue());
		return map;
	}

	public ServicePointType_Id getSpTypeId() {
		return spTypeId;
	}

	public ServicePointType getSpType() {
		return spTypeId == null ? null : spTypeId.getEntity();
	}

	public ItemType_Id getItemTypeId() {
		return itemTypeId;
	}

	public ItemType getItemType() {
		return itemTypeId == null ? null : itemTypeId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "spType", "itemType" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<ServicePointTypeItemType> getEntityInterface() {
		return ServicePointTypeItemType.class;
	}
}
