/*
 * Stand-in for the host framework: key of a bill characteristic (CI_BILL_CHAR), keyed by
 * CHAR_TYPE_CD, BILL_ID, SEQ_NUM.
 */
package com.norritec.ccb.domain.billing.bill.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class BillCharacteristic_Id extends EntityCompositeId<BillCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final BillCharacteristic_Id NULL = new BillCharacteristic_Id(CharacteristicType_Id.NULL, Bill_Id.NULL, (BigInteger) null);

	private final CharacteristicType_Id characteristicTypeId;
	private final Bill_Id billId;
	private final BigInteger sequence;

	public BillCharacteristic_Id(CharacteristicType_Id characteristicTypeId, Bill_Id billId, BigInteger sequence) {
		this.characteristicTypeId = characteristicTypeId;
		this.billId = billId;
		this.sequence = sequence;
	}

	public BillCharacteristic_Id(CharacteristicType characteristicType, Bill bill, BigInteger sequence) {
		this(characteristicType == null ? null : characteristicType.getId(), bill == null ? null : bill.getId(), sequence);
	}

	public BillCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.billId = new Bill_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("SEQ_NUM"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("BILL_ID", billId == null ? null : billId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public Bill_Id getBillId() {
		return billId;
	}

	public Bill getBill() {
		return billId == null ? null : billId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "characteristicType", "bill" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<BillCharacteristic> getEntityInterface() {
		return BillCharacteristic.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
