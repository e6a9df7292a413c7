/*
 * Stand-in for the host framework: the plain-object (POJO) form of an account (its key).
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

public class Account_POJO {

	private Account_POJO_Id id;

	public Account_POJO_Id getId() {
		return id;
	}

	public void setId(Account_POJO_Id id) {
		this.id = id;
	}
}
