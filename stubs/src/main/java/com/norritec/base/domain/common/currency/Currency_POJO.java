/*
 * Stand-in for the host framework: the plain-object (POJO) form of a currency (its key).
 */
package com.norritec.base.domain.common.currency;

public class Currency_POJO {

	private Currency_POJO_Id id;

	public Currency_POJO_Id getId() {
		return id;
	}

	public void setId(Currency_POJO_Id id) {
		this.id = id;
	}
}
