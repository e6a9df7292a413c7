/*
 * Stand-in for the host framework: key of a service point (CI_SP.SP_ID).
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ServicePoint_Id extends StringId<ServicePoint> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final ServicePoint_Id NULL = new ServicePoint_Id("");

	public ServicePoint_Id(String value) {
		super(value);
	}

	public ServicePoint_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "SP_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ServicePoint> getEntityInterface() {
		return ServicePoint.class;
	}
}
