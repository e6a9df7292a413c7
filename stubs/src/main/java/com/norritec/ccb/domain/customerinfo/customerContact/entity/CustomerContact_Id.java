/*
 * Stand-in for the host framework: key of a customer contact (CI_CC.CC_ID).
 */
package com.norritec.ccb.domain.customerinfo.customerContact.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class CustomerContact_Id extends StringId<CustomerContact> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final CustomerContact_Id NULL = new CustomerContact_Id("");

	public CustomerContact_Id(String value) {
		super(value);
	}

	public CustomerContact_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "CC_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<CustomerContact> getEntityInterface() {
		return CustomerContact.class;
	}
}
