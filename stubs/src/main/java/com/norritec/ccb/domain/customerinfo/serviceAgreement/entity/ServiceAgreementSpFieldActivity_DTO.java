/*
 * Stand-in for the host framework: the values of a service agreement sp field activity, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ServiceAgreementSpFieldActivity_DTO extends AbstractDataTransferObject<ServiceAgreementSpFieldActivity> {

	public ServiceAgreementSpFieldActivity_Id getId() {
		return (ServiceAgreementSpFieldActivity_Id) getAbstractId();
	}
}
