/*
 * Stand-in for the host framework: key of a bank (CI_BANK.BANK_CD).
 */
package com.norritec.ccb.domain.admin.bank.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Bank_Id extends StringId<Bank> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final Bank_Id NULL = new Bank_Id("");

	public Bank_Id(String value) {
		super(value);
	}

	public Bank_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "BANK_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Bank> getEntityInterface() {
		return Bank.class;
	}
}
