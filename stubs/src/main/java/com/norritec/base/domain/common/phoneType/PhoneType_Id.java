/*
 * Stand-in for the host framework: key of a phone type (CI_PHONE_TYPE.PHONE_TYPE_CD).
 */
package com.norritec.base.domain.common.phoneType;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class PhoneType_Id extends StringId<PhoneType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final PhoneType_Id NULL = new PhoneType_Id("");

	public PhoneType_Id(String value) {
		super(value);
	}

	public PhoneType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "PHONE_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<PhoneType> getEntityInterface() {
		return PhoneType.class;
	}
}
