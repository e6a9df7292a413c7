/*
 * Stand-in for the host framework: the values of a bill factor, kept by property name.
 */
package com.norritec.ccb.domain.admin.billFactor.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BillFactor_DTO extends AbstractDataTransferObject<BillFactor> {

	public BillFactor_Id getId() {
		return (BillFactor_Id) getAbstractId();
	}
}
