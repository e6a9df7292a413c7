/*
 * Stand-in for the host framework: key of a service agreement relationship (CI_SA_REL.SA_REL_ID).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ServiceAgreementRelationship_Id extends StringId<ServiceAgreementRelationship> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final ServiceAgreementRelationship_Id NULL = new ServiceAgreementRelationship_Id("");

	public ServiceAgreementRelationship_Id(String value) {
		super(value);
	}

	public ServiceAgreementRelationship_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "SA_REL_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ServiceAgreementRelationship> getEntityInterface() {
		return ServiceAgreementRelationship.class;
	}
}
