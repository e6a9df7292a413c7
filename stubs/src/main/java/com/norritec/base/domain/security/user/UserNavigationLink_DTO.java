/*
 * Stand-in for the host framework: the values of an user navigation link, kept by property name.
 */
package com.norritec.base.domain.security.user;

import java.math.BigInteger;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class UserNavigationLink_DTO extends AbstractDataTransferObject<UserNavigationLink> {

	public UserNavigationLink_Id getId() {
		return (UserNavigationLink_Id) getAbstractId();
	}

	public BigInteger getSortSequence() {
		return (BigInteger) get("sortSequence");
	}

	public void setSortSequence(BigInteger value) {
		set("sortSequence", value);
	}
}
