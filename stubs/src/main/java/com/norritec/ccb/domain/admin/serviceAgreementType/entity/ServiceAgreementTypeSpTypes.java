/*
 * Stand-in for the host framework: the sp types of a service agreement type (rows of
 * CI_SA_TYPE_SPTY with its key).
 */
package com.norritec.ccb.domain.admin.serviceAgreementType.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;

public interface ServiceAgreementTypeSpTypes extends SimpleEntityList<ServiceAgreementTypeSpType> {

	public ServiceAgreementType getOwner();

	public ServiceAgreementTypeSpType_DTO newChildDTO();

	/** Inserts the child of this service agreement type and sp type from the DTO values. */
	public default ServiceAgreementTypeSpType add(ServiceAgreementTypeSpType_DTO child, ServicePointType_Id spTypeId) {
		child.setId(new ServiceAgreementTypeSpType_Id(getOwner().getId(), spTypeId));
		ServiceAgreementTypeSpType added = child.newEntity();
		add(added);
		return added;
	}
}
