/*
 * Stand-in for the host framework: the values of a service point operation area, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;

public class ServicePointOperationArea_DTO extends AbstractDataTransferObject<ServicePointOperationArea> {

	public ServicePointOperationArea_Id getId() {
		return (ServicePointOperationArea_Id) getAbstractId();
	}

	public OperationalArea_Id getOperationsAreaId() {
		return (OperationalArea_Id) get("operationsAreaId");
	}

	public void setOperationsAreaId(OperationalArea_Id value) {
		set("operationsAreaId", value);
	}
}
