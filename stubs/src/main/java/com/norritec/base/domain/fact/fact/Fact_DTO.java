/*
 * Stand-in for the host framework: the values of a fact, kept by property name.
 */
package com.norritec.base.domain.fact.fact;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Fact_DTO extends AbstractDataTransferObject<Fact> {

	public Fact_Id getId() {
		return (Fact_Id) getAbstractId();
	}

	public String getStatus() {
		return (String) get("status");
	}

	public void setStatus(String value) {
		set("status", value);
	}
}
