/*
 * Stand-in for the host framework: key of a tender deposit (CI_TNDR_DEP).
 */
package com.norritec.ccb.domain.payment.depositControl.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class TenderDeposit_Id extends StringId<TenderDeposit> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final TenderDeposit_Id NULL = new TenderDeposit_Id("");

	public TenderDeposit_Id(String value) {
		super(value);
	}

	public TenderDeposit_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "TNDR_DEP_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<TenderDeposit> getEntityInterface() {
		return TenderDeposit.class;
	}
}
