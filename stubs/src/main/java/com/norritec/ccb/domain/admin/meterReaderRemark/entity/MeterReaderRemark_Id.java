/*
 * Stand-in for the host framework: key of a meter reader remark (CI_READER_REM.READER_REM_CD).
 */
package com.norritec.ccb.domain.admin.meterReaderRemark.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class MeterReaderRemark_Id extends StringId<MeterReaderRemark> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final MeterReaderRemark_Id NULL = new MeterReaderRemark_Id("");

	public MeterReaderRemark_Id(String value) {
		super(value);
	}

	public MeterReaderRemark_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "READER_REM_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<MeterReaderRemark> getEntityInterface() {
		return MeterReaderRemark.class;
	}
}
