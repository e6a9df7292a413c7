/*
 * Stand-in for the host framework: key of a contract quantity type (CI_CONT_QTY_TYPE.CONT_QTY_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.contractQuantityType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ContractQuantityType_Id extends StringId<ContractQuantityType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final ContractQuantityType_Id NULL = new ContractQuantityType_Id("");

	public ContractQuantityType_Id(String value) {
		super(value);
	}

	public ContractQuantityType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "CONT_QTY_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ContractQuantityType> getEntityInterface() {
		return ContractQuantityType.class;
	}
}
