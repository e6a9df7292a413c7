/*
 * Stand-in for the host framework: key of a service point equipment: SP_ID, ITEM_ID_EQ, INSTALL_DT.
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.meterread.item.entity.Item;
import com.norritec.ccb.domain.meterread.item.entity.Item_Id;

public class ServicePointEquipment_Id extends EntityCompositeId<ServicePointEquipment> {

	private static final long serialVersionUID = 1L;

	public static final ServicePointEquipment_Id NULL = new ServicePointEquipment_Id(ServicePoint_Id.NULL, Item_Id.NULL, (Date) null);

	private final ServicePoint_Id servicePointId;
	private final Item_Id itemId;
	private final Date installDate;

	public ServicePointEquipment_Id(ServicePoint_Id servicePointId, Item_Id itemId, Date installDate) {
		this.servicePointId = servicePointId;
		this.itemId = itemId;
		this.installDate = installDate;
	}

	public ServicePointEquipment_Id(ServicePoint servicePoint, Item_Id itemId, Date installDate) {
		this(servicePoint == null ? null : servicePoint.getId(), itemId, installDate);
	}

	public ServicePointEquipment_Id(ServicePoint_Id servicePointId, Item item, Date installDate) {
		this(servicePointId, item == null ? null : item.getId(), installDate);
	}

	public ServicePointEquipment_Id(ServicePoint servicePoint, Item item, Date installDate) {
		this(servicePoint == null ? null : servicePoint.getId(), item == null ? null : item.getId(), installDate);
	}

	public ServicePointEquipment_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.servicePointId = new ServicePoint_Id(valuePairs);
		this.itemId = new Item_Id(valueOf(valuePairs, "ITEM_ID_EQ"));
		this.installDate = (Date) valuePairs.get("INSTALL_DT");
	}

	private static String valueOf(Map<String, Object> valuePairs, String column) {
		Object value = valuePairs.get(column);
		return value == null ? null : value.toString();
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SP_ID", servicePointId == null ? null : servicePointId.getIdValue());
		map.put("ITEM_ID_EQ", itemId == null ? null : itemId.getIdValue());
		map.put("INSTALL_DT", installDate);
		return map;
	}

	public ServicePoint_Id getServicePointId() {
		return servicePointId;
	}

	public ServicePoint getServicePoint() {
		return servicePointId == null ? null : servicePointId.getEntity();
	}

	public Item_Id getItemId() {
		return itemId;
	}

	public Item getItem() {
		return itemId == null ? null : itemId.getEntity();
	}

	public Date getInstallDate() {
		return installDate;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "servicePoint", "item" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "installDate" };
	}

	public Class<ServicePointEquipment> getEntityInterface() {
		return ServicePointEquipment.class;
	}
}
