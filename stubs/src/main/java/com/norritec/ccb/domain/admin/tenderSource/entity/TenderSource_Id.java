/*
 * Stand-in for the host framework: key of a tender source (CI_TNDR_SRCE.TNDR_SOURCE_CD).
 */
package com.norritec.ccb.domain.admin.tenderSource.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class TenderSource_Id extends StringId<TenderSource> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final TenderSource_Id NULL = new TenderSource_Id("");

	public TenderSource_Id(String value) {
		super(value);
	}

	public TenderSource_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "TNDR_SOURCE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<TenderSource> getEntityInterface() {
		return TenderSource.class;
	}
}
