/*
 * Stand-in for the host framework: key of a tender type (CI_TENDER_TYPE.TENDER_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.tenderType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class TenderType_Id extends StringId<TenderType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final TenderType_Id NULL = new TenderType_Id("");

	public TenderType_Id(String value) {
		super(value);
	}

	public TenderType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "TENDER_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<TenderType> getEntityInterface() {
		return TenderType.class;
	}
}
