/*
 * Stand-in for the host framework: the values of a rate component (CI_RC), kept by property name.
 */
package com.norritec.ccb.domain.rate.rateComponent.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class RateComponent_DTO extends AbstractDataTransferObject<RateComponent> {

	public RateComponent_Id getId() {
		return (RateComponent_Id) getAbstractId();
	}
}
