/*
 * Stand-in for the host framework: the rate schedule histories of a service agreement (rows of
 * CI_SA_RS_HIST with its key).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;

public interface ServiceAgreementRateScheduleHistories extends SimpleEntityList<ServiceAgreementRateScheduleHistory> {

	public ServiceAgreement getOwner();

	public ServiceAgreementRateScheduleHistory_DTO newChildDTO();

	/** Inserts the child of this service agreement and effective date from the DTO values. */
	public default ServiceAgreementRateScheduleHistory add(ServiceAgreementRateScheduleHistory_DTO child, Date effectiveDate) {
		child.setId(new ServiceAgreementRateScheduleHistory_Id(getOwner().getId(), effectiveDate));
		ServiceAgreementRateScheduleHistory added = child.newEntity();
		add(added);
		return added;
	}

	/** Deletes every child. */
	public default void removeAll() {
		for (ServiceAgreementRateScheduleHistory child : asSet()) {
			remove(child);
		}
	}
}
