/*
 * Stand-in for the host framework: key of a field (CI_MD_FLD.FLD_NAME).
 */
package com.norritec.base.domain.database.field;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Field_Id extends StringId<Field> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final Field_Id NULL = new Field_Id("");

	public Field_Id(String value) {
		super(value);
	}

	public Field_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "FLD_NAME";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Field> getEntityInterface() {
		return Field.class;
	}
}
