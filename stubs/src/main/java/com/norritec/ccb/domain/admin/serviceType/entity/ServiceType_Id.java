/*
 * Stand-in for the host framework: key of a service type (CI_SVC_TYPE.SVC_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.serviceType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ServiceType_Id extends StringId<ServiceType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final ServiceType_Id NULL = new ServiceType_Id("");

	public ServiceType_Id(String value) {
		super(value);
	}

	public ServiceType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "SVC_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ServiceType> getEntityInterface() {
		return ServiceType.class;
	}
}
