/*
 * Stand-in for the host framework: key of a meter read upload (CI_MR_STAGE_UP).
 */
package com.norritec.ccb.domain.meterread.meterReadUpload.entity;

import java.math.BigInteger;
import java.util.Map;

import com.norritec.base.api.datatypes.IntegerId;

@SuppressWarnings("rawtypes")
public class MeterReadUpload_Id extends IntegerId<MeterReadUpload> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final MeterReadUpload_Id NULL = new MeterReadUpload_Id((BigInteger) null);

	public MeterReadUpload_Id(BigInteger value) {
		super(value);
	}

	public MeterReadUpload_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "MR_STAGE_UP_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<MeterReadUpload> getEntityInterface() {
		return MeterReadUpload.class;
	}
}
