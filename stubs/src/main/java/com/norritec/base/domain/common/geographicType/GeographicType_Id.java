/*
 * Stand-in for the host framework: key of a geographic type (CI_GEO_TYPE.GEO_TYPE_CD).
 */
package com.norritec.base.domain.common.geographicType;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class GeographicType_Id extends StringId<GeographicType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final GeographicType_Id NULL = new GeographicType_Id("");

	public GeographicType_Id(String value) {
		super(value);
	}

	public GeographicType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "GEO_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<GeographicType> getEntityInterface() {
		return GeographicType.class;
	}
}
