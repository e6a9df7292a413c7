/*
 * Stand-in for the host framework: key of a payment characteristic (CI_PAY_CHAR), keyed by PAY_ID,
 * CHAR_TYPE_CD, SEQ_NUM.
 */
package com.norritec.ccb.domain.payment.payment.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class PaymentCharacteristic_Id extends EntityCompositeId<PaymentCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final PaymentCharacteristic_Id NULL = new PaymentCharacteristic_Id(Payment_Id.NULL, CharacteristicType_Id.NULL, (BigInteger) null);

	private final Payment_Id paymentId;
	private final CharacteristicType_Id characteristicTypeId;
	private final BigInteger sequence;

	public PaymentCharacteristic_Id(Payment_Id paymentId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this.paymentId = paymentId;
		this.characteristicTypeId = characteristicTypeId;
		this.sequence = sequence;
	}

	public PaymentCharacteristic_Id(Payment payment, CharacteristicType characteristicType, BigInteger sequence) {
		this(payment == null ? null : payment.getId(), characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public PaymentCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.paymentId = new Payment_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("SEQ_NUM"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("PAY_ID", paymentId == null ? null : paymentId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public Payment_Id getPaymentId() {
		return paymentId;
	}

	public Payment getPayment() {
		return paymentId == null ? null : paymentId.getEntity();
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
		return new String[] { "payment", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<PaymentCharacteristic> getEntityInterface() {
		return PaymentCharacteristic.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
