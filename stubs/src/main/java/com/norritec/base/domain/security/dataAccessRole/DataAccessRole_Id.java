/*
 * Stand-in for the host framework: key of a data access role (CI_DAR.DAR_CD).
 */
package com.norritec.base.domain.security.dataAccessRole;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class DataAccessRole_Id extends StringId<DataAccessRole> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final DataAccessRole_Id NULL = new DataAccessRole_Id("");

	public DataAccessRole_Id(String value) {
		super(value);
	}

	public DataAccessRole_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "DAR_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<DataAccessRole> getEntityInterface() {
		return DataAccessRole.class;
	}
}
