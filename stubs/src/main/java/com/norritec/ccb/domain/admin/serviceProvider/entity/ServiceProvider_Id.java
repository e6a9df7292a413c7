/*
 * Stand-in for the host framework: key of a service provider (CI_SPR.SPR_CD).
 */
package com.norritec.ccb.domain.admin.serviceProvider.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ServiceProvider_Id extends StringId<ServiceProvider> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final ServiceProvider_Id NULL = new ServiceProvider_Id("");

	public ServiceProvider_Id(String value) {
		super(value);
	}

	public ServiceProvider_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "SPR_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ServiceProvider> getEntityInterface() {
		return ServiceProvider.class;
	}
}
