/*
 * Stand-in for the host framework: the values of an algorithm.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Algorithm_DTO extends AbstractDataTransferObject<Algorithm> {

	public Algorithm_Id getId() {
		return (Algorithm_Id) getAbstractId();
	}

	public String getAlgorithmTypeId() {
		return (String) get("algorithmTypeId");
	}

	public void setAlgorithmTypeId(String value) {
		set("algorithmTypeId", value);
	}
}
