/*
 * Stand-in for the host framework: the values of a service agreement type sp type, kept by property name.
 */
package com.norritec.ccb.domain.admin.serviceAgreementType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ServiceAgreementTypeSpType_DTO extends AbstractDataTransferObject<ServiceAgreementTypeSpType> {

	public ServiceAgreementTypeSpType_Id getId() {
		return (ServiceAgreementTypeSpType_Id) getAbstractId();
	}
}
