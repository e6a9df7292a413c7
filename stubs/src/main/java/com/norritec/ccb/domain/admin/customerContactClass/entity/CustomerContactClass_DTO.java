/*
 * Stand-in for the host framework: the values of a customer contact class, kept by property name.
 */
package com.norritec.ccb.domain.admin.customerContactClass.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CustomerContactClass_DTO extends AbstractDataTransferObject<CustomerContactClass> {

	public CustomerContactClass_Id getId() {
		return (CustomerContactClass_Id) getAbstractId();
	}
}
