/*
 * Stand-in for the host framework: key of a meter read characteristic (CI_MR_CHAR), keyed by
 * MR_ID, CHAR_TYPE_CD, SEQ_NUM.
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class MeterReadCharacteristic_Id extends EntityCompositeId<MeterReadCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final MeterReadCharacteristic_Id NULL = new MeterReadCharacteristic_Id(MeterRead_Id.NULL, CharacteristicType_Id.NULL, (BigInteger) null);

	private final MeterRead_Id meterReadId;
	private final CharacteristicType_Id characteristicTypeId;
	private final BigInteger sequence;

	public MeterReadCharacteristic_Id(MeterRead_Id meterReadId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this.meterReadId = meterReadId;
		this.characteristicTypeId = characteristicTypeId;
		this.sequence = sequence;
	}

	public MeterReadCharacteristic_Id(MeterRead meterRead, CharacteristicType characteristicType, BigInteger sequence) {
		this(meterRead == null ? null : meterRead.getId(), characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public MeterReadCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.meterReadId = new MeterRead_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("SEQ_NUM"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("MR_ID", meterReadId == null ? null : meterReadId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public MeterRead_Id getMeterReadId() {
		return meterReadId;
	}

	public MeterRead getMeterRead() {
		return meterReadId == null ? null : meterReadId.getEntity();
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
		return new String[] { "meterRead", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<MeterReadCharacteristic> getEntityInterface() {
		return MeterReadCharacteristic.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
