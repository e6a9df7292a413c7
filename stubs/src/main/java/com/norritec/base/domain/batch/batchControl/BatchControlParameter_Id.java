/*
 * Stand-in for the host framework: key of a batch control parameter: BATCH_CD, SEQ_NUM.
 */
package com.norritec.base.domain.batch.batchControl;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class BatchControlParameter_Id extends EntityCompositeId<BatchControlParameter> {

	private static final long serialVersionUID = 1L;

	public static final BatchControlParameter_Id NULL = new BatchControlParameter_Id(BatchControl_Id.NULL, (BigInteger) null);

	private final BatchControl_Id batchControlId;
	private final BigInteger sequence;

	public BatchControlParameter_Id(BatchControl_Id batchControlId, BigInteger sequence) {
		this.batchControlId = batchControlId;
		this.sequence = sequence;
	}

	public BatchControlParameter_Id(BatchControl batchControl, BigInteger sequence) {
		this(batchControl == null ? null : batchControl.getId(), sequence);
	}

	public BatchControlParameter_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.batchControlId = new BatchControl_Id(valuePairs);
		this.sequence = valuePairs.get("SEQ_NUM") == null ? null : new BigInteger(valuePairs.get("SEQ_NUM").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("BATCH_CD", batchControlId == null ? null : batchControlId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public BatchControl_Id getBatchControlId() {
		return batchControlId;
	}

	public BatchControl getBatchControl() {
		return batchControlId == null ? null : batchControlId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "batchControl" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<BatchControlParameter> getEntityInterface() {
		return BatchControlParameter.class;
	}
}
