/*
 * Stand-in for the host framework: the values of a service agreement type characteristic, kept by property name.
 */
package com.norritec.ccb.domain.admin.serviceAgreementType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ServiceAgreementTypeCharacteristic_DTO extends AbstractDataTransferObject<ServiceAgreementTypeCharacteristic> {

	public ServiceAgreementTypeCharacteristic_Id getId() {
		return (ServiceAgreementTypeCharacteristic_Id) getAbstractId();
	}
}
