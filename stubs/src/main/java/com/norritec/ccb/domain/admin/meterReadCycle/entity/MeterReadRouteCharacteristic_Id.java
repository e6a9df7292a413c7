/*
 * Stand-in for the host framework: key of a meter read route characteristic: MR_CYC_CD, MR_RTE_CD, CHAR_TYPE_CD, SEQ_NUM.
 */
package com.norritec.ccb.domain.admin.meterReadCycle.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public class MeterReadRouteCharacteristic_Id extends EntityCompositeId<MeterReadRouteCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final MeterReadRouteCharacteristic_Id NULL = new MeterReadRouteCharacteristic_Id(MeterReadRoute_Id.NULL, CharacteristicType_Id.NULL, (BigInteger) null);

	private final MeterReadRoute_Id meterReadRouteId;
	private final CharacteristicType_Id characteristicTypeId;
	private final BigInteger sequence;

	public MeterReadRouteCharacteristic_Id(MeterReadRoute_Id meterReadRouteId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this.meterReadRouteId = meterReadRouteId;
		this.characteristicTypeId = characteristicTypeId;
		this.sequence = sequence;
	}

	public MeterReadRouteCharacteristic_Id(MeterReadRoute meterReadRoute, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this(meterReadRoute == null ? null : meterReadRoute.getId(), characteristicTypeId, sequence);
	}

	public MeterReadRouteCharacteristic_Id(MeterReadRoute_Id meterReadRouteId, CharacteristicType characteristicType, BigInteger sequence) {
		this(meterReadRouteId, characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public MeterReadRouteCharacteristic_Id(MeterReadRoute meterReadRoute, CharacteristicType characteristicType, BigInteger sequence) {
		this(meterReadRoute == null ? null : meterReadRoute.getId(), characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public MeterReadRouteCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.meterReadRouteId = new MeterReadRoute_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.sequence = valuePairs.get("SEQ_NUM") == null ? null : new BigInteger(valuePairs.get("SEQ_NUM").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		if (meterReadRouteId != null) {
			map.putAll(meterReadRouteId.toMap());
		} else {
			map.put("MR_CYC_CD", null);
			map.put("MR_RTE_CD", null);
		}
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public MeterReadRoute_Id getMeterReadRouteId() {
		return meterReadRouteId;
	}

	public MeterReadRoute getMeterReadRoute() {
		return meterReadRouteId == null ? null : meterReadRouteId.getEntity();
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "meterReadRoute", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<MeterReadRouteCharacteristic> getEntityInterface() {
		return MeterReadRouteCharacteristic.class;
	}
}
