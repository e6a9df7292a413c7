/*
 * Stand-in for the host framework: the plain-object (POJO) form of a service point (its key).
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

public class ServicePoint_POJO {

	private ServicePoint_POJO_Id id;

	public ServicePoint_POJO_Id getId() {
		return id;
	}

	public void setId(ServicePoint_POJO_Id id) {
		this.id = id;
	}
}
