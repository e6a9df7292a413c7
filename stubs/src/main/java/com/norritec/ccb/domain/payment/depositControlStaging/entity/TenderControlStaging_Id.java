/*
 * Stand-in for the host framework: key of a tender control staging (CI_TNDR_CTL_ST), keyed by
 * EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID.
 */
package com.norritec.ccb.domain.payment.depositControlStaging.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class TenderControlStaging_Id extends EntityCompositeId<TenderControlStaging> {

	private static final long serialVersionUID = 1L;

	public static final TenderControlStaging_Id NULL = new TenderControlStaging_Id(DepositControlStaging_Id.NULL, "");

	private final DepositControlStaging_Id depositControlStagingId;
	private final String externalBatchId;

	public TenderControlStaging_Id(DepositControlStaging_Id depositControlStagingId, String externalBatchId) {
		this.depositControlStagingId = depositControlStagingId;
		this.externalBatchId = externalBatchId;
	}

	public TenderControlStaging_Id(DepositControlStaging depositControlStaging, String externalBatchId) {
		this(depositControlStaging == null ? null : depositControlStaging.getId(), externalBatchId);
	}

	public TenderControlStaging_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.depositControlStagingId = new DepositControlStaging_Id(valuePairs);
		this.externalBatchId = toText(valuePairs.get("EXT_BATCH_ID"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("EXT_SOURCE_ID", depositControlStagingId == null ? null : depositControlStagingId.toMap().get("EXT_SOURCE_ID"));
		map.put("EXT_TRANSMIT_ID", depositControlStagingId == null ? null : depositControlStagingId.toMap().get("EXT_TRANSMIT_ID"));
		map.put("EXT_BATCH_ID", externalBatchId);
		return map;
	}

	public DepositControlStaging_Id getDepositControlStagingId() {
		return depositControlStagingId;
	}

	public DepositControlStaging getDepositControlStaging() {
		return depositControlStagingId == null ? null : depositControlStagingId.getEntity();
	}

	public String getExternalBatchId() {
		return externalBatchId;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "depositControlStaging" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "externalBatchId" };
	}

	public Class<TenderControlStaging> getEntityInterface() {
		return TenderControlStaging.class;
	}

	private static String toText(Object value) {
		return value == null ? null : value.toString();
	}
}
