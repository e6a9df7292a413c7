/*
 * Stand-in for the host framework: key of a general ledger distribution code (CI_DST_CODE.DST_ID).
 */
package com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class GeneralLedgerDistributionCode_Id extends StringId<GeneralLedgerDistributionCode> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final GeneralLedgerDistributionCode_Id NULL = new GeneralLedgerDistributionCode_Id("");

	public GeneralLedgerDistributionCode_Id(String value) {
		super(value);
	}

	public GeneralLedgerDistributionCode_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "DST_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<GeneralLedgerDistributionCode> getEntityInterface() {
		return GeneralLedgerDistributionCode.class;
	}
}
