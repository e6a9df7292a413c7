/*
 * Stand-in for the host framework: key of a currency (CI_CURRENCY_CD.CURRENCY_CD).
 */
package com.norritec.base.domain.common.currency;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Currency_Id extends StringId<Currency> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final Currency_Id NULL = new Currency_Id("");

	public Currency_Id(String value) {
		super(value);
	}

	public Currency_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "CURRENCY_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Currency> getEntityInterface() {
		return Currency.class;
	}
}
