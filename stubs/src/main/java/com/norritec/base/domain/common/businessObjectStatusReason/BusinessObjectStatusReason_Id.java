/*
 * Stand-in for the host framework: key of a business object status reason (F1_BUS_OBJ_STATUS_RSN.BO_STATUS_REASON_CD).
 */
package com.norritec.base.domain.common.businessObjectStatusReason;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class BusinessObjectStatusReason_Id extends StringId<BusinessObjectStatusReason> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final BusinessObjectStatusReason_Id NULL = new BusinessObjectStatusReason_Id("");

	public BusinessObjectStatusReason_Id(String value) {
		super(value);
	}

	public BusinessObjectStatusReason_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "BO_STATUS_REASON_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<BusinessObjectStatusReason> getEntityInterface() {
		return BusinessObjectStatusReason.class;
	}
}
