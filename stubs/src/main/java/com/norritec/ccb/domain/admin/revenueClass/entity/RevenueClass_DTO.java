/*
 * Stand-in for the host framework: the values of a revenue class, kept by property name.
 */
package com.norritec.ccb.domain.admin.revenueClass.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class RevenueClass_DTO extends AbstractDataTransferObject<RevenueClass> {

	public RevenueClass_Id getId() {
		return (RevenueClass_Id) getAbstractId();
	}
}
