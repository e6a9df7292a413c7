/*
 * Stand-in for the host framework: the values of a bill cancel reason, kept by property name.
 */
package com.norritec.ccb.domain.admin.billCancelReason.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BillCancelReason_DTO extends AbstractDataTransferObject<BillCancelReason> {

	public BillCancelReason_Id getId() {
		return (BillCancelReason_Id) getAbstractId();
	}
}
