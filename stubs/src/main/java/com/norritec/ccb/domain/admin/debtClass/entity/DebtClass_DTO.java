/*
 * Stand-in for the host framework: the values of a debt class, kept by property name.
 */
package com.norritec.ccb.domain.admin.debtClass.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class DebtClass_DTO extends AbstractDataTransferObject<DebtClass> {

	public DebtClass_Id getId() {
		return (DebtClass_Id) getAbstractId();
	}
}
