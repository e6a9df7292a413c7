/*
 * Stand-in for the host framework: key of a meter characteristic (CI_MTR_CHAR), keyed by MTR_ID,
 * CHAR_TYPE_CD, EFFDT.
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class MeterCharacteristic_Id extends EntityCompositeId<MeterCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final MeterCharacteristic_Id NULL = new MeterCharacteristic_Id(Meter_Id.NULL, CharacteristicType_Id.NULL, (Date) null);

	private final Meter_Id meterId;
	private final CharacteristicType_Id characteristicTypeId;
	private final Date effectiveDate;

	public MeterCharacteristic_Id(Meter_Id meterId, CharacteristicType_Id characteristicTypeId, Date effectiveDate) {
		this.meterId = meterId;
		this.characteristicTypeId = characteristicTypeId;
		this.effectiveDate = effectiveDate;
	}

	public MeterCharacteristic_Id(Meter meter, CharacteristicType characteristicType, Date effectiveDate) {
		this(meter == null ? null : meter.getId(), characteristicType == null ? null : characteristicType.getId(), effectiveDate);
	}

	public MeterCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.meterId = new Meter_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.effectiveDate = toDate(valuePairs.get("EFFDT"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("MTR_ID", meterId == null ? null : meterId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("EFFDT", effectiveDate);
		return map;
	}

	public Meter_Id getMeterId() {
		return meterId;
	}

	public Meter getMeter() {
		return meterId == null ? null : meterId.getEntity();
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
		return new String[] { "meter", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "effectiveDate" };
	}

	public Class<MeterCharacteristic> getEntityInterface() {
		return MeterCharacteristic.class;
	}

	private static Date toDate(Object value) {
		return (Date) value;
	}
}
