/*
 * Stand-in for the host framework: key of a financial transaction (CI_FT).
 */
package com.norritec.ccb.domain.financial.financialTransaction.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class FinancialTransaction_Id extends StringId<FinancialTransaction> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final FinancialTransaction_Id NULL = new FinancialTransaction_Id("");

	public FinancialTransaction_Id(String value) {
		super(value);
	}

	public FinancialTransaction_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "FT_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<FinancialTransaction> getEntityInterface() {
		return FinancialTransaction.class;
	}
}
