/*
 * Stand-in for the host framework: the contract terms of a service agreement (rows of
 * CI_SA_CONTERM with its key).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;

public interface ServiceAgreementContractTerms extends SimpleEntityList<ServiceAgreementContractTerm> {

	public ServiceAgreement getOwner();

	public ServiceAgreementContractTerm_DTO newChildDTO();

	/** Inserts the child of this service agreement and bill factor, contract term type, time of use group, start date from the DTO values. */
	public default ServiceAgreementContractTerm add(ServiceAgreementContractTerm_DTO child, BillFactor_Id billFactorId, ContractTermTypeLookup contractTermType, String timeOfUseGroup, Date startDate) {
		child.setId(new ServiceAgreementContractTerm_Id(getOwner().getId(), billFactorId, contractTermType, timeOfUseGroup, startDate));
		ServiceAgreementContractTerm added = child.newEntity();
		add(added);
		return added;
	}
}
