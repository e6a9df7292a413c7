/*
 * Stand-in for the host framework: the values of a service agreement recurring charge, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ServiceAgreementRecurringCharge_DTO extends AbstractDataTransferObject<ServiceAgreementRecurringCharge> {

	public ServiceAgreementRecurringCharge_Id getId() {
		return (ServiceAgreementRecurringCharge_Id) getAbstractId();
	}
}
