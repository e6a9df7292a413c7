/*
 * Stand-in for the host framework: the values of a deposit class, kept by property name.
 */
package com.norritec.ccb.domain.admin.depositClass;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class DepositClass_DTO extends AbstractDataTransferObject<DepositClass> {

	public DepositClass_Id getId() {
		return (DepositClass_Id) getAbstractId();
	}
}
