/*
 * Stand-in for the host framework: key of an item characteristic (CI_ITEM_CHAR), keyed by ITEM_ID,
 * CHAR_TYPE_CD, EFFDT.
 */
package com.norritec.ccb.domain.meterread.item.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class ItemCharacteristic_Id extends EntityCompositeId<ItemCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final ItemCharacteristic_Id NULL = new ItemCharacteristic_Id(Item_Id.NULL, CharacteristicType_Id.NULL, (Date) null);

	private final Item_Id itemId;
	private final CharacteristicType_Id characteristicTypeId;
	private final Date effectiveDate;

	public ItemCharacteristic_Id(Item_Id itemId, CharacteristicType_Id characteristicTypeId, Date effectiveDate) {
		this.itemId = itemId;
		this.characteristicTypeId = characteristicTypeId;
		this.effectiveDate = effectiveDate;
	}

	public ItemCharacteristic_Id(Item item, CharacteristicType characteristicType, Date effectiveDate) {
		this(item == null ? null : item.getId(), characteristicType == null ? null : characteristicType.getId(), effectiveDate);
	}

	public ItemCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.itemId = new Item_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.effectiveDate = toDate(valuePairs.get("EFFDT"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("ITEM_ID", itemId == null ? null : itemId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("EFFDT", effectiveDate);
		return map;
	}

	public Item_Id getItemId() {
		return itemId;
	}

	public Item getItem() {
		return itemId == null ? null : itemId.getEntity();
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "item", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "effectiveDate" };
	}

	public Class<ItemCharacteristic> getEntityInterface() {
		return ItemCharacteristic.class;
	}

	private static Date toDate(Object value) {
		return (Date) value;
	}
}
