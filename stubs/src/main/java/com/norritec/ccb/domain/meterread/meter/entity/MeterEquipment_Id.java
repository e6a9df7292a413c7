/*
 * Stand-in for the host framework: key of a meter equipment (CI_MTR_EQUIP), keyed by MTR_ID,
 * ITEM_ID, INSTALL_DT.
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.meterread.item.entity.Item;
import com.norritec.ccb.domain.meterread.item.entity.Item_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class MeterEquipment_Id extends EntityCompositeId<MeterEquipment> {

	private static final long serialVersionUID = 1L;

	public static final MeterEquipment_Id NULL = new MeterEquipment_Id(Meter_Id.NULL, Item_Id.NULL, (Date) null);

	private final Meter_Id meterId;
	private final Item_Id equipmentId;
	private final Date installationDate;

	public MeterEquipment_Id(Meter_Id meterId, Item_Id equipmentId, Date installationDate) {
		this.meterId = meterId;
		this.equipmentId = equipmentId;
		this.installationDate = installationDate;
	}

	public MeterEquipment_Id(Meter meter, Item equipment, Date installationDate) {
		this(meter == null ? null : meter.getId(), equipment == null ? null : equipment.getId(), installationDate);
	}

	public MeterEquipment_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.meterId = new Meter_Id(valuePairs);
		this.equipmentId = new Item_Id(valuePairs);
		this.installationDate = toDate(valuePairs.get("INSTALL_DT"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("MTR_ID", meterId == null ? null : meterId.getIdValue());
		map.put("ITEM_ID", equipmentId == null ? null : equipmentId.getIdValue());
		map.put("INSTALL_DT", installationDate);
		return map;
	}

	public Meter_Id getMeterId() {
		return meterId;
	}

	public Meter getMeter() {
		return meterId == null ? null : meterId.getEntity();
	}

	public Item_Id getEquipmentId() {
		return equipmentId;
	}

	public Item getEquipment() {
		return equipmentId == null ? null : equipmentId.getEntity();
	}

	public Date getInstallationDate() {
		return installationDate;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "meter", "equipment" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "installationDate" };
	}

	public Class<MeterEquipment> getEntityInterface() {
		return MeterEquipment.class;
	}

	private static Date toDate(Object value) {
		return (Date) value;
	}
}
