/*
 * Stand-in for the host framework: the key of the plain-object (POJO) form of a service point.
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class ServicePoint_POJO_Id extends HibernatePOJOStringId {

	private static final long serialVersionUID = 1L;

	public ServicePoint_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "SP_ID";
	}

	public int fieldSize() {
		return ServicePoint_Id.FIELD_SIZE;
	}

	public String getEntityName() {
		return "servicePoint";
	}

	public String getSimpleIdClassName() {
		return "ServicePoint_Id";
	}
}
