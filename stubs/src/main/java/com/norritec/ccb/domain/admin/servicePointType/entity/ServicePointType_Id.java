/*
 * Stand-in for the host framework: key of a service point type (CI_SP_TYPE.SP_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.servicePointType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ServicePointType_Id extends StringId<ServicePointType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final ServicePointType_Id NULL = new ServicePointType_Id("");

	public ServicePointType_Id(String value) {
		super(value);
	}

	public ServicePointType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "SP_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ServicePointType> getEntityInterface() {
		return ServicePointType.class;
	}
}
