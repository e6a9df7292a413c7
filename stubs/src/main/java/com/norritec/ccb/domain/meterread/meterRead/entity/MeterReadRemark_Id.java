/*
 * Stand-in for the host framework: key of a meter read remark (CI_MR_REM), keyed by READER_REM_CD,
 * MR_ID.
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class MeterReadRemark_Id extends EntityCompositeId<MeterReadRemark> {

	private static final long serialVersionUID = 1L;

	public static final MeterReadRemark_Id NULL = new MeterReadRemark_Id(MeterReaderRemark_Id.NULL, MeterRead_Id.NULL);

	private final MeterReaderRemark_Id meterReaderRemarkId;
	private final MeterRead_Id meterReadId;

	public MeterReadRemark_Id(MeterReaderRemark_Id meterReaderRemarkId, MeterRead_Id meterReadId) {
		this.meterReaderRemarkId = meterReaderRemarkId;
		this.meterReadId = meterReadId;
	}

	public MeterReadRemark_Id(MeterReaderRemark meterReaderRemark, MeterRead meterRead) {
		this(meterReaderRemark == null ? null : meterReaderRemark.getId(), meterRead == null ? null : meterRead.getId());
	}

	public MeterReadRemark_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.meterReaderRemarkId = new MeterReaderRemark_Id(valuePairs);
		this.meterReadId = new MeterRead_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("READER_REM_CD", meterReaderRemarkId == null ? null : meterReaderRemarkId.getIdValue());
		map.put("MR_ID", meterReadId == null ? null : meterReadId.getIdValue());
		return map;
	}

	public MeterReaderRemark_Id getMeterReaderRemarkId() {
		return meterReaderRemarkId;
	}

	public MeterReaderRemark getMeterReaderRemark() {
		return meterReaderRemarkId == null ? null : meterReaderRemarkId.getEntity();
	}

	public MeterRead_Id getMeterReadId() {
		return meterReadId;
	}

	public MeterRead getMeterRead() {
		return meterReadId == null ? null : meterReadId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "meterReaderRemark", "meterRead" };
	}

	public Class<MeterReadRemark> getEntityInterface() {
		return MeterReadRemark.class;
	}
}
