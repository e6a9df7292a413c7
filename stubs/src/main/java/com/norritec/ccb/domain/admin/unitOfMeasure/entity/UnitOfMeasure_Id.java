/*
 * Stand-in for the host framework: key of an unit of measure (CI_UOM.UOM_CD).
 */
package com.norritec.ccb.domain.admin.unitOfMeasure.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class UnitOfMeasure_Id extends StringId<UnitOfMeasure> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final UnitOfMeasure_Id NULL = new UnitOfMeasure_Id("");

	public UnitOfMeasure_Id(String value) {
		super(value);
	}

	public UnitOfMeasure_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "UOM_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<UnitOfMeasure> getEntityInterface() {
		return UnitOfMeasure.class;
	}
}
