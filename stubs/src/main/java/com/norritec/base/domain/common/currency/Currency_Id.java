/*
 * Stand-in for the host framework: key of a currency (CI_CURRENCY_CD).
 */
package com.norritec.base.domain.common.currency;

import com.norritec.base.api.datatypes.StringId;

public class Currency_Id extends StringId<Currency> {

	private static final long serialVersionUID = 1L;

	public Currency_Id(String currencyCd) {
		super(currencyCd);
	}

	public String getFieldName() {
		return "CURRENCY_CD";
	}

	public Class<Currency> getEntityInterface() {
		return Currency.class;
	}
}
