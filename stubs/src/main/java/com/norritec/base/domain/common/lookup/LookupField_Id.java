/*
 * Stand-in for the host framework: key of a lookup field (CI_LOOKUP_FIELD.FIELD_NAME).
 */
package com.norritec.base.domain.common.lookup;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class LookupField_Id extends StringId<LookupField> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final LookupField_Id NULL = new LookupField_Id("");

	public LookupField_Id(String value) {
		super(value);
	}

	public LookupField_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "FIELD_NAME";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<LookupField> getEntityInterface() {
		return LookupField.class;
	}
}
