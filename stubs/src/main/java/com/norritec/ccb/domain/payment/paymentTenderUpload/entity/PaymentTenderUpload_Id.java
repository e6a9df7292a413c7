/*
 * Stand-in for the host framework: key of a payment tender upload (CI_PAY_TNDR_ST), keyed by
 * EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, EXT_REFERENCE_ID.
 */
package com.norritec.ccb.domain.payment.paymentTenderUpload.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class PaymentTenderUpload_Id extends EntityCompositeId<PaymentTenderUpload> {

	private static final long serialVersionUID = 1L;

	public static final PaymentTenderUpload_Id NULL = new PaymentTenderUpload_Id(TenderControlStaging_Id.NULL, "");

	private final TenderControlStaging_Id tenderControlStagingId;
	private final String externalReferenceId;

	public PaymentTenderUpload_Id(TenderControlStaging_Id tenderControlStagingId, String externalReferenceId) {
		this.tenderControlStagingId = tenderControlStagingId;
		this.externalReferenceId = externalReferenceId;
	}

	public PaymentTenderUpload_Id(TenderControlStaging tenderControlStaging, String externalReferenceId) {
		this(tenderControlStaging == null ? null : tenderControlStaging.getId(), externalReferenceId);
	}

	public PaymentTenderUpload_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.tenderControlStagingId = new TenderControlStaging_Id(valuePairs);
		this.externalReferenceId = toText(valuePairs.get("EXT_REFERENCE_ID"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("EXT_SOURCE_ID", tenderControlStagingId == null ? null : tenderControlStagingId.toMap().get("EXT_SOURCE_ID"));
		map.put("EXT_TRANSMIT_ID", tenderControlStagingId == null ? null : tenderControlStagingId.toMap().get("EXT_TRANSMIT_ID"));
		map.put("EXT_BATCH_ID", tenderControlStagingId == null ? null : tenderControlStagingId.toMap().get("EXT_BATCH_ID"));
		map.put("EXT_REFERENCE_ID", externalReferenceId);
		return map;
	}

	public TenderControlStaging_Id getTenderControlStagingId() {
		return tenderControlStagingId;
	}

	public TenderControlStaging getTenderControlStaging() {
		return tenderControlStagingId == null ? null : tenderControlStagingId.getEntity();
	}

	public String getExternalReferenceId() {
		return externalReferenceId;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "tenderControlStaging" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "externalReferenceId" };
	}

	public Class<PaymentTenderUpload> getEntityInterface() {
		return PaymentTenderUpload.class;
	}

	private static String toText(Object value) {
		return value == null ? null : value.toString();
	}
}
