/*
 * Stand-in for the host framework: key of a service quantity identifier (CI_SQI.SQI_CD).
 */
package com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ServiceQuantityIdentifier_Id extends StringId<ServiceQuantityIdentifier> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final ServiceQuantityIdentifier_Id NULL = new ServiceQuantityIdentifier_Id("");

	public ServiceQuantityIdentifier_Id(String value) {
		super(value);
	}

	public ServiceQuantityIdentifier_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "SQI_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ServiceQuantityIdentifier> getEntityInterface() {
		return ServiceQuantityIdentifier.class;
	}
}
