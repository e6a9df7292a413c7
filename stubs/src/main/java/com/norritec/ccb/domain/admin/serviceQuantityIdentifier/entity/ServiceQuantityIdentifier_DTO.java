/*
 * Stand-in for the host framework: the values of a service quantity identifier, kept by property name.
 */
package com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ServiceQuantityIdentifier_DTO extends AbstractDataTransferObject<ServiceQuantityIdentifier> {

	public ServiceQuantityIdentifier_Id getId() {
		return (ServiceQuantityIdentifier_Id) getAbstractId();
	}
}
