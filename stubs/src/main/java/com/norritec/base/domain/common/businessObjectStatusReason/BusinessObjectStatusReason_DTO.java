/*
 * Stand-in for the host framework: the values of a business object status reason, kept by property name.
 */
package com.norritec.base.domain.common.businessObjectStatusReason;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BusinessObjectStatusReason_DTO extends AbstractDataTransferObject<BusinessObjectStatusReason> {

	public BusinessObjectStatusReason_Id getId() {
		return (BusinessObjectStatusReason_Id) getAbstractId();
	}
}
