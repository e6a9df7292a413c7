/*
 * Stand-in for the host framework: the values of a rate schedule meter configuration type
 * (CI_RS_MCT), kept by property name.
 */
package com.norritec.ccb.domain.rate.rateSchedule.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class RateScheduleMeterConfigurationType_DTO extends AbstractDataTransferObject<RateScheduleMeterConfigurationType> {

	public RateScheduleMeterConfigurationType_Id getId() {
		return (RateScheduleMeterConfigurationType_Id) getAbstractId();
	}
}
