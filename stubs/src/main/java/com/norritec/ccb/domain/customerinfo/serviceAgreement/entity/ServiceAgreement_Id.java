/*
 * Stand-in for the host framework: key of a service agreement (CI_SA.SA_ID).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ServiceAgreement_Id extends StringId<ServiceAgreement> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final ServiceAgreement_Id NULL = new ServiceAgreement_Id("");

	public ServiceAgreement_Id(String value) {
		super(value);
	}

	public ServiceAgreement_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "SA_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ServiceAgreement> getEntityInterface() {
		return ServiceAgreement.class;
	}
}
