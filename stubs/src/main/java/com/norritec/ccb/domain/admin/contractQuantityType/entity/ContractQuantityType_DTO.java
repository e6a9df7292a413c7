/*
 * Stand-in for the host framework: the values of a contract quantity type, kept by property name.
 */
package com.norritec.ccb.domain.admin.contractQuantityType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ContractQuantityType_DTO extends AbstractDataTransferObject<ContractQuantityType> {

	public ContractQuantityType_Id getId() {
		return (ContractQuantityType_Id) getAbstractId();
	}
}
