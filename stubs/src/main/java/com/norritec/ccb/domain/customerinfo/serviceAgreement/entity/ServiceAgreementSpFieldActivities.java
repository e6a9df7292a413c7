/*
 * Stand-in for the host framework: the service agreement sp field activities of a service
 * agreement service point (rows of CI_SA_SP_FA with its key).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;

public interface ServiceAgreementSpFieldActivities extends SimpleEntityList<ServiceAgreementSpFieldActivity> {

	public ServiceAgreementServicePoint getOwner();

	public ServiceAgreementSpFieldActivity_DTO newChildDTO();

	/** Inserts the child of this service agreement service point and field activity from the DTO values. */
	public default ServiceAgreementSpFieldActivity add(ServiceAgreementSpFieldActivity_DTO child, FieldActivity_Id fieldActivityId) {
		child.setId(new ServiceAgreementSpFieldActivity_Id(getOwner().getId(), fieldActivityId));
		ServiceAgreementSpFieldActivity added = child.newEntity();
		add(added);
		return added;
	}
}
