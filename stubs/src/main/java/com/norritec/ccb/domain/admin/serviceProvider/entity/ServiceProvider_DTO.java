/*
 * Stand-in for the host framework: the values of a service provider, kept by property name.
 */
package com.norritec.ccb.domain.admin.serviceProvider.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ServiceProvider_DTO extends AbstractDataTransferObject<ServiceProvider> {

	public ServiceProvider_Id getId() {
		return (ServiceProvider_Id) getAbstractId();
	}
}
