/*
 * Stand-in for the host framework: key of a read out type (CI_READ_OUT_TYPE.READ_OUT_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.readOutType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ReadOutType_Id extends StringId<ReadOutType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final ReadOutType_Id NULL = new ReadOutType_Id("");

	public ReadOutType_Id(String value) {
		super(value);
	}

	public ReadOutType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "READ_OUT_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ReadOutType> getEntityInterface() {
		return ReadOutType.class;
	}
}
