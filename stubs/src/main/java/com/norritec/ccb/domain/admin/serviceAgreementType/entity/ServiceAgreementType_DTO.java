/*
 * Stand-in for the host framework: the values of a service agreement type, kept by property name.
 */
package com.norritec.ccb.domain.admin.serviceAgreementType.entity;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;

public class ServiceAgreementType_DTO extends AbstractDataTransferObject<ServiceAgreementType> {

	public ServiceAgreementType_Id getId() {
		return (ServiceAgreementType_Id) getAbstractId();
	}

	public Bool getIsServicePointRequired() {
		return (Bool) get("isServicePointRequired");
	}

	public void setIsServicePointRequired(Bool value) {
		set("isServicePointRequired", value);
	}

	public ServiceType_Id getServiceTypeId() {
		return (ServiceType_Id) get("serviceType");
	}

	public void setServiceTypeId(ServiceType_Id value) {
		set("serviceType", value);
	}
}
