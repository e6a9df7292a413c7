/*
 * Stand-in for the host framework: the plain-object (POJO) form of a service agreement (its key).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

public class ServiceAgreement_POJO {

	private ServiceAgreement_POJO_Id id;

	public ServiceAgreement_POJO_Id getId() {
		return id;
	}

	public void setId(ServiceAgreement_POJO_Id id) {
		this.id = id;
	}
}
