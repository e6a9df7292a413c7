/*
 * Stand-in for the host framework: the values of a bill route type, kept by property name.
 */
package com.norritec.ccb.domain.admin.billRouteType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BillRouteType_DTO extends AbstractDataTransferObject<BillRouteType> {

	public BillRouteType_Id getId() {
		return (BillRouteType_Id) getAbstractId();
	}
}
