/*
 * Stand-in for the host framework: key of a deposit control characteristic (CI_DEP_CTL_CHAR),
 * keyed by DEP_CTL_ID, CHAR_TYPE_CD, SEQ_NUM.
 */
package com.norritec.ccb.domain.payment.depositControl.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class DepositControlCharacteristic_Id extends EntityCompositeId<DepositControlCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final DepositControlCharacteristic_Id NULL = new DepositControlCharacteristic_Id(DepositControl_Id.NULL, CharacteristicType_Id.NULL, (BigInteger) null);

	private final DepositControl_Id depositControlId;
	private final CharacteristicType_Id characteristicTypeId;
	private final BigInteger sequence;

	public DepositControlCharacteristic_Id(DepositControl_Id depositControlId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this.depositControlId = depositControlId;
		this.characteristicTypeId = characteristicTypeId;
		this.sequence = sequence;
	}

	public DepositControlCharacteristic_Id(DepositControl depositControl, CharacteristicType characteristicType, BigInteger sequence) {
		this(depositControl == null ? null : depositControl.getId(), characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public DepositControlCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.depositControlId = new DepositControl_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("SEQ_NUM"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("DEP_CTL_ID", depositControlId == null ? null : depositControlId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public DepositControl_Id getDepositControlId() {
		return depositControlId;
	}

	public DepositControl getDepositControl() {
		return depositControlId == null ? null : depositControlId.getEntity();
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
		return new String[] { "depositControl", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<DepositControlCharacteristic> getEntityInterface() {
		return DepositControlCharacteristic.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
