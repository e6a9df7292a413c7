/*
 * Stand-in for the host framework: key of an account (CI_ACCT.ACCT_ID).
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Account_Id extends StringId<Account> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final Account_Id NULL = new Account_Id("");

	public Account_Id(String value) {
		super(value);
	}

	public Account_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ACCT_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Account> getEntityInterface() {
		return Account.class;
	}
}
