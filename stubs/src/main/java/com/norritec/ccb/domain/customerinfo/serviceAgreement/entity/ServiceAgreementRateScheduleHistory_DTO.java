/*
 * Stand-in for the host framework: the values of a service agreement rate schedule history, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;

public class ServiceAgreementRateScheduleHistory_DTO extends AbstractDataTransferObject<ServiceAgreementRateScheduleHistory> {

	public ServiceAgreementRateScheduleHistory_Id getId() {
		return (ServiceAgreementRateScheduleHistory_Id) getAbstractId();
	}

	public RateSchedule_Id getRateScheduleId() {
		return (RateSchedule_Id) get("rateSchedule");
	}

	public void setRateScheduleId(RateSchedule_Id value) {
		set("rateSchedule", value);
	}
}
