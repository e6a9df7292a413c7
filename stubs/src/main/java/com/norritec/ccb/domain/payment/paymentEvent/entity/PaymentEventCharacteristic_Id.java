/*
 * Stand-in for the host framework: key of a payment event characteristic (CI_PAY_EVT_CHAR), keyed
 * by PAY_EVENT_ID, CHAR_TYPE_CD, SEQ_NUM.
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class PaymentEventCharacteristic_Id extends EntityCompositeId<PaymentEventCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final PaymentEventCharacteristic_Id NULL = new PaymentEventCharacteristic_Id(PaymentEvent_Id.NULL, CharacteristicType_Id.NULL, (BigInteger) null);

	private final PaymentEvent_Id paymentEventId;
	private final CharacteristicType_Id characteristicTypeId;
	private final BigInteger sequence;

	public PaymentEventCharacteristic_Id(PaymentEvent_Id paymentEventId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this.paymentEventId = paymentEventId;
		this.characteristicTypeId = characteristicTypeId;
		this.sequence = sequence;
	}

	public PaymentEventCharacteristic_Id(PaymentEvent paymentEvent, CharacteristicType characteristicType, BigInteger sequence) {
		this(paymentEvent == null ? null : paymentEvent.getId(), characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public PaymentEventCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.paymentEventId = new PaymentEvent_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("SEQ_NUM"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("PAY_EVENT_ID", paymentEventId == null ? null : paymentEventId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public PaymentEvent_Id getPaymentEventId() {
		return paymentEventId;
	}

	public PaymentEvent getPaymentEvent() {
		return paymentEventId == null ? null : paymentEventId.getEntity();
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
		return new String[] { "paymentEvent", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<PaymentEventCharacteristic> getEntityInterface() {
		return PaymentEventCharacteristic.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
