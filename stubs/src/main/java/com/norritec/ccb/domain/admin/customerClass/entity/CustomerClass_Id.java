/*
 * Stand-in for the host framework: key of a customer class (CI_CUST_CL.CUST_CL_CD).
 */
package com.norritec.ccb.domain.admin.customerClass.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class CustomerClass_Id extends StringId<CustomerClass> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final CustomerClass_Id NULL = new CustomerClass_Id("");

	public CustomerClass_Id(String value) {
		super(value);
	}

	public CustomerClass_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "CUST_CL_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<CustomerClass> getEntityInterface() {
		return CustomerClass.class;
	}
}
