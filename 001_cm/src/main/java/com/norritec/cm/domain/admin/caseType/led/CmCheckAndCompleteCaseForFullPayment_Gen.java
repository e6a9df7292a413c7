/*
 * Joins the algorithm component base to the interface; its final parameter-type validation does
 * nothing.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCheckAndCompleteCaseForFullPayment_Gen
extends
		AbstractAlgorithmComponent implements CmCheckAndCompleteCaseForFullPayment {

	public CmCheckAndCompleteCaseForFullPayment_Gen() {
	}

	protected final void validateParameterTypes() {
	}
}
