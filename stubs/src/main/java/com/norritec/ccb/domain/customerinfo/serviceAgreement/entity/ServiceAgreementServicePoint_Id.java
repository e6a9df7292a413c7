/*
 * Stand-in for the host framework: key of a service agreement service point (CI_SA_SP.SA_SP_ID).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ServiceAgreementServicePoint_Id extends StringId<ServiceAgreementServicePoint> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final ServiceAgreementServicePoint_Id NULL = new ServiceAgreementServicePoint_Id("");

	public ServiceAgreementServicePoint_Id(String value) {
		super(value);
	}

	public ServiceAgreementServicePoint_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "SA_SP_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ServiceAgreementServicePoint> getEntityInterface() {
		return ServiceAgreementServicePoint.class;
	}
}
