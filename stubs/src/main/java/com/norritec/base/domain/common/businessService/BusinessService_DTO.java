/*
 * Stand-in for the host framework: the values of a business service, kept by property name.
 */
package com.norritec.base.domain.common.businessService;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BusinessService_DTO extends AbstractDataTransferObject<BusinessService> {

	public BusinessService_Id getId() {
		return (BusinessService_Id) getAbstractId();
	}
}
