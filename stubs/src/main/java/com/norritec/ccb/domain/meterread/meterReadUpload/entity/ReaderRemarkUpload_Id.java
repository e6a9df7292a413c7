/*
 * Stand-in for the host framework: key of a reader remark upload (CI_REG_READ_STG_UP), keyed by
 * MR_STAGE_UP_ID, READ_SEQ.
 */
package com.norritec.ccb.domain.meterread.meterReadUpload.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class ReaderRemarkUpload_Id extends EntityCompositeId<ReaderRemarkUpload> {

	private static final long serialVersionUID = 1L;

	public static final ReaderRemarkUpload_Id NULL = new ReaderRemarkUpload_Id(MeterReadUpload_Id.NULL, (BigInteger) null);

	private final MeterReadUpload_Id meterReadUploadId;
	private final BigInteger sequence;

	public ReaderRemarkUpload_Id(MeterReadUpload_Id meterReadUploadId, BigInteger sequence) {
		this.meterReadUploadId = meterReadUploadId;
		this.sequence = sequence;
	}

	public ReaderRemarkUpload_Id(MeterReadUpload meterReadUpload, BigInteger sequence) {
		this(meterReadUpload == null ? null : meterReadUpload.getId(), sequence);
	}

	public ReaderRemarkUpload_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.meterReadUploadId = new MeterReadUpload_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("READ_SEQ"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("MR_STAGE_UP_ID", meterReadUploadId == null ? null : meterReadUploadId.getIdValue());
		map.put("READ_SEQ", sequence);
		return map;
	}

	public MeterReadUpload_Id getMeterReadUploadId() {
		return meterReadUploadId;
	}

	public MeterReadUpload getMeterReadUpload() {
		return meterReadUploadId == null ? null : meterReadUploadId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "meterReadUpload" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<ReaderRemarkUpload> getEntityInterface() {
		return ReaderRemarkUpload.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
