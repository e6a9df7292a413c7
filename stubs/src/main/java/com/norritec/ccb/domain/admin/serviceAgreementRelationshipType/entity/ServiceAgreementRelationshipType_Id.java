/*
 * Stand-in for the host framework: key of a service agreement relationship type (CI_SA_REL_TYPE.SA_REL_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ServiceAgreementRelationshipType_Id extends StringId<ServiceAgreementRelationshipType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final ServiceAgreementRelationshipType_Id NULL = new ServiceAgreementRelationshipType_Id("");

	public ServiceAgreementRelationshipType_Id(String value) {
		super(value);
	}

	public ServiceAgreementRelationshipType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "SA_REL_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ServiceAgreementRelationshipType> getEntityInterface() {
		return ServiceAgreementRelationshipType.class;
	}
}
