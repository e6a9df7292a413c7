/*
 * Stand-in for the host framework: the values of a bank, kept by property name.
 */
package com.norritec.ccb.domain.admin.bank.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Bank_DTO extends AbstractDataTransferObject<Bank> {

	public Bank_Id getId() {
		return (Bank_Id) getAbstractId();
	}
}
