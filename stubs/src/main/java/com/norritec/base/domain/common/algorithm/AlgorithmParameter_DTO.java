/*
 * Stand-in for the host framework: the values of an algorithm's soft parameter.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class AlgorithmParameter_DTO extends AbstractDataTransferObject<AlgorithmParameter> {

	public AlgorithmParameter_Id getId() {
		return (AlgorithmParameter_Id) getAbstractId();
	}

	public String getValue() {
		return (String) get("value");
	}

	public void setValue(String value) {
		set("value", value);
	}
}
