/*
 * Stand-in for the host framework: key of an account relationship type (CI_ACCT_REL_TYP.ACCT_REL_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.accountRelationshipType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class AccountRelationshipType_Id extends StringId<AccountRelationshipType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final AccountRelationshipType_Id NULL = new AccountRelationshipType_Id("");

	public AccountRelationshipType_Id(String value) {
		super(value);
	}

	public AccountRelationshipType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ACCT_REL_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<AccountRelationshipType> getEntityInterface() {
		return AccountRelationshipType.class;
	}
}
