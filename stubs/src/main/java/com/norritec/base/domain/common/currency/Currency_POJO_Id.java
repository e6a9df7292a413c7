/*
 * Stand-in for the host framework: the key of the plain-object (POJO) form of a currency.
 */
package com.norritec.base.domain.common.currency;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class Currency_POJO_Id extends HibernatePOJOStringId {

	private static final long serialVersionUID = 1L;

	public Currency_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "CURRENCY_CD";
	}

	public int fieldSize() {
		return Currency_Id.FIELD_SIZE;
	}

	public String getEntityName() {
		return "currency";
	}

	public String getSimpleIdClassName() {
		return "Currency_Id";
	}
}
