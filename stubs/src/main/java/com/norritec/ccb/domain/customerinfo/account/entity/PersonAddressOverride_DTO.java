/*
 * Stand-in for the host framework: the values of a person address override, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class PersonAddressOverride_DTO extends AbstractDataTransferObject<PersonAddressOverride> {

	public PersonAddressOverride_Id getId() {
		return (PersonAddressOverride_Id) getAbstractId();
	}
}
