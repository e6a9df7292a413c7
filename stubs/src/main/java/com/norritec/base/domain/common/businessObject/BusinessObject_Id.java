/*
 * Stand-in for the host framework: key of a business object (F1_BUS_OBJ.BUS_OBJ_CD).
 */
package com.norritec.base.domain.common.businessObject;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class BusinessObject_Id extends StringId<BusinessObject> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final BusinessObject_Id NULL = new BusinessObject_Id("");

	public BusinessObject_Id(String value) {
		super(value);
	}

	public BusinessObject_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "BUS_OBJ_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<BusinessObject> getEntityInterface() {
		return BusinessObject.class;
	}
}
