/*
 * Stand-in for the host framework: key of a meter read remark upload (CI_MR_REM_STG_UP), keyed by
 * READER_REM_CD, MR_STAGE_UP_ID.
 */
package com.norritec.ccb.domain.meterread.meterReadUpload.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class MeterReadRemarkUpload_Id extends EntityCompositeId<MeterReadRemarkUpload> {

	private static final long serialVersionUID = 1L;

	public static final MeterReadRemarkUpload_Id NULL = new MeterReadRemarkUpload_Id(MeterReaderRemark_Id.NULL, MeterReadUpload_Id.NULL);

	private final MeterReaderRemark_Id meterReaderRemarkId;
	private final MeterReadUpload_Id meterReadUploadId;

	public MeterReadRemarkUpload_Id(MeterReaderRemark_Id meterReaderRemarkId, MeterReadUpload_Id meterReadUploadId) {
		this.meterReaderRemarkId = meterReaderRemarkId;
		this.meterReadUploadId = meterReadUploadId;
	}

	public MeterReadRemarkUpload_Id(MeterReaderRemark meterReaderRemark, MeterReadUpload meterReadUpload) {
		this(meterReaderRemark == null ? null : meterReaderRemark.getId(), meterReadUpload == null ? null : meterReadUpload.getId());
	}

	public MeterReadRemarkUpload_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.meterReaderRemarkId = new MeterReaderRemark_Id(valuePairs);
		this.meterReadUploadId = new MeterReadUpload_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("READER_REM_CD", meterReaderRemarkId == null ? null : meterReaderRemarkId.getIdValue());
		map.put("MR_STAGE_UP_ID", meterReadUploadId == null ? null : meterReadUploadId.getIdValue());
		return map;
	}

	public MeterReaderRemark_Id getMeterReaderRemarkId() {
		return meterReaderRemarkId;
	}

	public MeterReaderRemark getMeterReaderRemark() {
		return meterReaderRemarkId == null ? null : meterReaderRemarkId.getEntity();
	}

	public MeterReadUpload_Id getMeterReadUploadId() {
		return meterReadUploadId;
	}

	public MeterReadUpload getMeterReadUpload() {
		return meterReadUploadId == null ? null : meterReadUploadId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "meterReaderRemark", "meterReadUpload" };
	}

	public Class<MeterReadRemarkUpload> getEntityInterface() {
		return MeterReadRemarkUpload.class;
	}
}
