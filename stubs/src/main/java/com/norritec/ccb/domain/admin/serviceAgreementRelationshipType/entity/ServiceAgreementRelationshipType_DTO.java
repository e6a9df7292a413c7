/*
 * Stand-in for the host framework: the values of a service agreement relationship type, kept by property name.
 */
package com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ServiceAgreementRelationshipType_DTO extends AbstractDataTransferObject<ServiceAgreementRelationshipType> {

	public ServiceAgreementRelationshipType_Id getId() {
		return (ServiceAgreementRelationshipType_Id) getAbstractId();
	}
}
