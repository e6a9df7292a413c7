/*
 * Stand-in for the host framework: key of a batch run: BATCH_CD, BATCH_NBR.
 */
package com.norritec.base.domain.batch.batchRun;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;

public class BatchRun_Id extends EntityCompositeId<BatchRun> {

	private static final long serialVersionUID = 1L;

	public static final BatchRun_Id NULL = new BatchRun_Id(BatchControl_Id.NULL, (BigInteger) null);

	private final BatchControl_Id batchControlId;
	private final BigInteger batchNumber;

	public BatchRun_Id(BatchControl_Id batchControlId, BigInteger batchNumber) {
		this.batchControlId = batchControlId;
		this.batchNumber = batchNumber;
	}

	public BatchRun_Id(BatchControl batchControl, BigInteger batchNumber) {
		this(batchControl == null ? null : batchControl.getId(), batchNumber);
	}

	public BatchRun_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.batchControlId = new BatchControl_Id(valuePairs);
		this.batchNumber = valuePairs.get("BATCH_NBR") == null ? null : new BigInteger(valuePairs.get("BATCH_NBR").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("BATCH_CD", batchControlId == null ? null : batchControlId.getIdValue());
		map.put("BATCH_NBR", batchNumber);
		return map;
	}

	public BatchControl_Id getBatchControlId() {
		return batchControlId;
	}

	public BatchControl getBatchControl() {
		return batchControlId == null ? null : batchControlId.getEntity();
	}

	public BigInteger getBatchNumber() {
		return batchNumber;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "batchControl" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "batchNumber" };
	}

	public Class<BatchRun> getEntityInterface() {
		return BatchRun.class;
	}
}
