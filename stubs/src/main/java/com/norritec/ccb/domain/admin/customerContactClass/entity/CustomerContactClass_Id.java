/*
 * Stand-in for the host framework: key of a customer contact class (CI_CC_CL.CC_CL_CD).
 */
package com.norritec.ccb.domain.admin.customerContactClass.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class CustomerContactClass_Id extends StringId<CustomerContactClass> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final CustomerContactClass_Id NULL = new CustomerContactClass_Id("");

	public CustomerContactClass_Id(String value) {
		super(value);
	}

	public CustomerContactClass_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "CC_CL_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<CustomerContactClass> getEntityInterface() {
		return CustomerContactClass.class;
	}
}
