/*
 * Stand-in for the host framework: the values of a rate schedule (CI_RS), kept by property name.
 */
package com.norritec.ccb.domain.rate.rateSchedule.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class RateSchedule_DTO extends AbstractDataTransferObject<RateSchedule> {

	public RateSchedule_Id getId() {
		return (RateSchedule_Id) getAbstractId();
	}
}
