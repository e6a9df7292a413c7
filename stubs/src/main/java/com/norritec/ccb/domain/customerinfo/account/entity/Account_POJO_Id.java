/*
 * Stand-in for the host framework: the key of the plain-object (POJO) form of an account.
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class Account_POJO_Id extends HibernatePOJOStringId {

	private static final long serialVersionUID = 1L;

	public Account_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "ACCT_ID";
	}

	public int fieldSize() {
		return Account_Id.FIELD_SIZE;
	}

	public String getEntityName() {
		return "account";
	}

	public String getSimpleIdClassName() {
		return "Account_Id";
	}
}
