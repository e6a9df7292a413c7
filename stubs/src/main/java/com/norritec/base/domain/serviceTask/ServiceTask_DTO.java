/*
 * Stand-in for the host framework: the values of a service task, kept by property name.
 */
package com.norritec.base.domain.serviceTask;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ServiceTask_DTO extends AbstractDataTransferObject<ServiceTask> {

	public ServiceTask_Id getId() {
		return (ServiceTask_Id) getAbstractId();
	}
}
