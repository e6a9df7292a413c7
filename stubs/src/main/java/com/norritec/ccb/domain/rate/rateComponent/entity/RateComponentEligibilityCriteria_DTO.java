/*
 * Stand-in for the host framework: the values of a rate component eligibility criteria
 * (CI_RC_ELIG_CRIT), kept by property name.
 */
package com.norritec.ccb.domain.rate.rateComponent.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class RateComponentEligibilityCriteria_DTO extends AbstractDataTransferObject<RateComponentEligibilityCriteria> {

	public RateComponentEligibilityCriteria_Id getId() {
		return (RateComponentEligibilityCriteria_Id) getAbstractId();
	}
}
