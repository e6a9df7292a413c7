/*
 * Stand-in for the host framework: key of a payment tender characteristic (CI_PAY_TNDR_CHAR),
 * keyed by PAY_TENDER_ID, CHAR_TYPE_CD, SEQ_NUM.
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class PaymentTenderCharacteristic_Id extends EntityCompositeId<PaymentTenderCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final PaymentTenderCharacteristic_Id NULL = new PaymentTenderCharacteristic_Id(PaymentTender_Id.NULL, CharacteristicType_Id.NULL, (BigInteger) null);

	private final PaymentTender_Id paymentTenderId;
	private final CharacteristicType_Id characteristicTypeId;
	private final BigInteger sequence;

	public PaymentTenderCharacteristic_Id(PaymentTender_Id paymentTenderId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this.paymentTenderId = paymentTenderId;
		this.characteristicTypeId = characteristicTypeId;
		this.sequence = sequence;
	}

	public PaymentTenderCharacteristic_Id(PaymentTender paymentTender, CharacteristicType characteristicType, BigInteger sequence) {
		this(paymentTender == null ? null : paymentTender.getId(), characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public PaymentTenderCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.paymentTenderId = new PaymentTender_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("SEQ_NUM"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("PAY_TENDER_ID", paymentTenderId == null ? null : paymentTenderId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public PaymentTender_Id getPaymentTenderId() {
		return paymentTenderId;
	}

	public PaymentTender getPaymentTender() {
		return paymentTenderId == null ? null : paymentTenderId.getEntity();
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
		return new String[] { "paymentTender", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<PaymentTenderCharacteristic> getEntityInterface() {
		return PaymentTenderCharacteristic.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
