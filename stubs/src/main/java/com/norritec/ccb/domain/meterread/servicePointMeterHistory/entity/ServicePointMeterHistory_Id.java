/*
 * Stand-in for the host framework: key of a service point meter history (CI_SP_MTR_HIST).
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ServicePointMeterHistory_Id extends StringId<ServicePointMeterHistory> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final ServicePointMeterHistory_Id NULL = new ServicePointMeterHistory_Id("");

	public ServicePointMeterHistory_Id(String value) {
		super(value);
	}

	public ServicePointMeterHistory_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "SP_MTR_HIST_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ServicePointMeterHistory> getEntityInterface() {
		return ServicePointMeterHistory.class;
	}
}
