/*
 * Stand-in for the host framework: key of a table (CI_MD_TBL.TBL_NAME).
 */
package com.norritec.base.domain.database.table;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Table_Id extends StringId<Table> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final Table_Id NULL = new Table_Id("");

	public Table_Id(String value) {
		super(value);
	}

	public Table_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "TBL_NAME";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Table> getEntityInterface() {
		return Table.class;
	}
}
