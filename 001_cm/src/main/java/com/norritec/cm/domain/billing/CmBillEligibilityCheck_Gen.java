/*
 * Joins the eligibility interface to the algorithm component base class; its parameter-type
 * validation has an empty body.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmBillEligibilityCheck_Gen
	extends AbstractAlgorithmComponent
	implements CmBillEligibilityCheck
{
	protected final void validateParameterTypes() {
	}
}
