/*
 * Stand-in for the host framework: the contract quantities of a service agreement (rows of
 * CI_SA_CONT_QTY with its key).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType_Id;

public interface ServiceAgreementContractQuantities extends SimpleEntityList<ServiceAgreementContractQuantity> {

	public ServiceAgreement getOwner();

	public ServiceAgreementContractQuantity_DTO newChildDTO();

	/** Inserts the child of this service agreement and contract quantity type, effective date from the DTO values. */
	public default ServiceAgreementContractQuantity add(ServiceAgreementContractQuantity_DTO child, ContractQuantityType_Id contractQuantityTypeId, Date effectiveDate) {
		child.setId(new ServiceAgreementContractQuantity_Id(getOwner().getId(), contractQuantityTypeId, effectiveDate));
		ServiceAgreementContractQuantity added = child.newEntity();
		add(added);
		return added;
	}
}
