/*
 * Stand-in for the host framework: the values of a business object, kept by property name.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BusinessObject_DTO extends AbstractDataTransferObject<BusinessObject> {

	public BusinessObject_Id getId() {
		return (BusinessObject_Id) getAbstractId();
	}
}
