/*
 * Stand-in for the host framework: the values of a customer contact type, kept by property name.
 */
package com.norritec.ccb.domain.admin.customerContactType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CustomerContactType_DTO extends AbstractDataTransferObject<CustomerContactType> {

	public CustomerContactType_Id getId() {
		return (CustomerContactType_Id) getAbstractId();
	}
}
