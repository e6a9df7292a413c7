/*
 * Stand-in for the host framework: the values of an algorithm version.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class AlgorithmVersion_DTO extends AbstractDataTransferObject<AlgorithmVersion> {

	public AlgorithmVersion_Id getId() {
		return (AlgorithmVersion_Id) getAbstractId();
	}
}
