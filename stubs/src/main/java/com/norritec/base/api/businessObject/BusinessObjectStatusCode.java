/*
 * Stand-in for the host framework: a status of a business object (the business object's name and
 * the status code), as its status algorithms give the next status.
 */
package com.norritec.base.api.businessObject;

import com.norritec.base.domain.common.businessObject.BusinessObject_Id;

public class BusinessObjectStatusCode {

	private final String businessObjectName;
	private final String status;

	public BusinessObjectStatusCode(String businessObjectName, String status) {
		this.businessObjectName = businessObjectName;
		this.status = status;
	}

	public BusinessObjectStatusCode(BusinessObject_Id businessObjectId, String status) {
		this(businessObjectId == null ? null : businessObjectId.getIdValue(), status);
	}

	public String getBusinessObjectName() {
		return businessObjectName;
	}

	public String getStatus() {
		return status;
	}

	@Override
	public String toString() {
		return businessObjectName + "/" + status;
	}
}
