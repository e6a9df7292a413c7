/*
 * Stand-in for the host framework: key of a payment upload (CI_PAY_ST), keyed by EXT_SOURCE_ID,
 * EXT_TRANSMIT_ID, EXT_BATCH_ID, EXT_REFERENCE_ID, MATCH_TYPE_CD, MATCH_VAL, SEQNO.
 */
package com.norritec.ccb.domain.payment.paymentTenderUpload.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class PaymentUpload_Id extends EntityCompositeId<PaymentUpload> {

	private static final long serialVersionUID = 1L;

	public static final PaymentUpload_Id NULL = new PaymentUpload_Id(PaymentTenderUpload_Id.NULL, MatchType_Id.NULL, "", "");

	private final PaymentTenderUpload_Id paymentTenderUploadId;
	private final MatchType_Id matchTypeId;
	private final String matchValue;
	private final String sequence;

	public PaymentUpload_Id(PaymentTenderUpload_Id paymentTenderUploadId, MatchType_Id matchTypeId, String matchValue, String sequence) {
		this.paymentTenderUploadId = paymentTenderUploadId;
		this.matchTypeId = matchTypeId;
		this.matchValue = matchValue;
		this.sequence = sequence;
	}

	public PaymentUpload_Id(PaymentTenderUpload paymentTenderUpload, MatchType matchType, String matchValue, String sequence) {
		this(paymentTenderUpload == null ? null : paymentTenderUpload.getId(), matchType == null ? null : matchType.getId(), matchValue, sequence);
	}

	public PaymentUpload_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.paymentTenderUploadId = new PaymentTenderUpload_Id(valuePairs);
		this.matchTypeId = new MatchType_Id(valuePairs);
		this.matchValue = toText(valuePairs.get("MATCH_VAL"));
		this.sequence = toText(valuePairs.get("SEQNO"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("EXT_SOURCE_ID", paymentTenderUploadId == null ? null : paymentTenderUploadId.toMap().get("EXT_SOURCE_ID"));
		map.put("EXT_TRANSMIT_ID", paymentTenderUploadId == null ? null : paymentTenderUploadId.toMap().get("EXT_TRANSMIT_ID"));
		map.put("EXT_BATCH_ID", paymentTenderUploadId == null ? null : paymentTenderUploadId.toMap().get("EXT_BATCH_ID"));
		map.put("EXT_REFERENCE_ID", paymentTenderUploadId == null ? null : paymentTenderUploadId.toMap().get("EXT_REFERENCE_ID"));
		map.put("MATCH_TYPE_CD", matchTypeId == null ? null : matchTypeId.getIdValue());
		map.put("MATCH_VAL", matchValue);
		map.put("SEQNO", sequence);
		return map;
	}

	public PaymentTenderUpload_Id getPaymentTenderUploadId() {
		return paymentTenderUploadId;
	}

	public PaymentTenderUpload getPaymentTenderUpload() {
		return paymentTenderUploadId == null ? null : paymentTenderUploadId.getEntity();
	}

	public MatchType_Id getMatchTypeId() {
		return matchTypeId;
	}

	public MatchType getMatchType() {
		return matchTypeId == null ? null : matchTypeId.getEntity();
	}

	public String getMatchValue() {
		return matchValue;
	}

	public String getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "paymentTenderUpload", "matchType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "matchValue", "sequence" };
	}

	public Class<PaymentUpload> getEntityInterface() {
		return PaymentUpload.class;
	}

	private static String toText(Object value) {
		return value == null ? null : value.toString();
	}
}
