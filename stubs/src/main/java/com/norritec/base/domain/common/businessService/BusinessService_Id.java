/*
 * Stand-in for the host framework: key of a business service (F1_BUS_SVC.BUS_SVC_CD).
 */
package com.norritec.base.domain.common.businessService;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class BusinessService_Id extends StringId<BusinessService> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final BusinessService_Id NULL = new BusinessService_Id("");

	public BusinessService_Id(String value) {
		super(value);
	}

	public BusinessService_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "BUS_SVC_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<BusinessService> getEntityInterface() {
		return BusinessService.class;
	}
}
