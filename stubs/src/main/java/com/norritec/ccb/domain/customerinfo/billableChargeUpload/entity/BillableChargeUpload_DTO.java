/*
 * Stand-in for the host framework: the values of a billable charge upload, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.billableChargeUpload.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BillableChargeUpload_DTO extends AbstractDataTransferObject<BillableChargeUpload> {

	public BillableChargeUpload_Id getId() {
		return (BillableChargeUpload_Id) getAbstractId();
	}
}
