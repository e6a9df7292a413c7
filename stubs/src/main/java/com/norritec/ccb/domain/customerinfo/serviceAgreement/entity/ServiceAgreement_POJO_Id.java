/*
 * Stand-in for the host framework: the key of the plain-object (POJO) form of a service agreement.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class ServiceAgreement_POJO_Id extends HibernatePOJOStringId {

	private static final long serialVersionUID = 1L;

	public ServiceAgreement_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "SA_ID";
	}

	public int fieldSize() {
		return ServiceAgreement_Id.FIELD_SIZE;
	}

	public String getEntityName() {
		return "serviceAgreement";
	}

	public String getSimpleIdClassName() {
		return "ServiceAgreement_Id";
	}
}
