/*
 * Stand-in for the host framework: key of a bill route type (CI_BILL_RTE_TYPE.BILL_RTE_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.billRouteType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class BillRouteType_Id extends StringId<BillRouteType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final BillRouteType_Id NULL = new BillRouteType_Id("");

	public BillRouteType_Id(String value) {
		super(value);
	}

	public BillRouteType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "BILL_RTE_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<BillRouteType> getEntityInterface() {
		return BillRouteType.class;
	}
}
