/*
 * Stand-in for the host framework: the values of a customer class control, kept by property name.
 */
package com.norritec.ccb.domain.admin.customerClass.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CustomerClassControl_DTO extends AbstractDataTransferObject<CustomerClassControl> {

	public CustomerClassControl_Id getId() {
		return (CustomerClassControl_Id) getAbstractId();
	}
}
