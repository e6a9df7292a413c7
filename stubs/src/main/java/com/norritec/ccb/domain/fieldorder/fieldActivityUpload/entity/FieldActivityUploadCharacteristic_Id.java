/*
 * Stand-in for the host framework: key of a field activity upload characteristic
 * (CI_FA_STGUP_CHAR), keyed by FA_ID, CHAR_TYPE_CD, SEQ_NUM.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class FieldActivityUploadCharacteristic_Id extends EntityCompositeId<FieldActivityUploadCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final FieldActivityUploadCharacteristic_Id NULL = new FieldActivityUploadCharacteristic_Id(FieldActivityUpload_Id.NULL, CharacteristicType_Id.NULL, (BigInteger) null);

	private final FieldActivityUpload_Id fieldActivityUploadId;
	private final CharacteristicType_Id characteristicTypeId;
	private final BigInteger sequence;

	public FieldActivityUploadCharacteristic_Id(FieldActivityUpload_Id fieldActivityUploadId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this.fieldActivityUploadId = fieldActivityUploadId;
		this.characteristicTypeId = characteristicTypeId;
		this.sequence = sequence;
	}

	public FieldActivityUploadCharacteristic_Id(FieldActivityUpload fieldActivityUpload, CharacteristicType characteristicType, BigInteger sequence) {
		this(fieldActivityUpload == null ? null : fieldActivityUpload.getId(), characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public FieldActivityUploadCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.fieldActivityUploadId = new FieldActivityUpload_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("SEQ_NUM"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("FA_ID", fieldActivityUploadId == null ? null : fieldActivityUploadId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public FieldActivityUpload_Id getFieldActivityUploadId() {
		return fieldActivityUploadId;
	}

	public FieldActivityUpload getFieldActivityUpload() {
		return fieldActivityUploadId == null ? null : fieldActivityUploadId.getEntity();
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
		return new String[] { "fieldActivityUpload", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<FieldActivityUploadCharacteristic> getEntityInterface() {
		return FieldActivityUploadCharacteristic.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
