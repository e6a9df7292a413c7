/*
 * Stand-in for the host framework: the plain holder behind ServiceAgreementCreatorData.
 */
package com.norritec.ccb.domain.customerinfo.data;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;

public class ServiceAgreementCreatorData_Impl implements ServiceAgreementCreatorData {

	private Bool shouldCreateFieldActivity;
	private Bool shouldExcludeCopySASP;
	private Bool shouldOverrideSAStatus;
	private Money recurringChargeAmount;
	private ServicePoint servicePoint;
	private ServicePointType servicePointType;

	public Bool getShouldCreateFieldActivity() {
		return shouldCreateFieldActivity;
	}

	public void setShouldCreateFieldActivity(Bool value) {
		this.shouldCreateFieldActivity = value;
	}

	public Bool getShouldExcludeCopySASP() {
		return shouldExcludeCopySASP;
	}

	public void setShouldExcludeCopySASP(Bool value) {
		this.shouldExcludeCopySASP = value;
	}

	public Bool getShouldOverrideSAStatus() {
		return shouldOverrideSAStatus;
	}

	public void setShouldOverrideSAStatus(Bool value) {
		this.shouldOverrideSAStatus = value;
	}

	public Money getRecurringChargeAmount() {
		return recurringChargeAmount;
	}

	public void setRecurringChargeAmount(Money value) {
		this.recurringChargeAmount = value;
	}

	public ServicePoint getServicePoint() {
		return servicePoint;
	}

	public void setServicePoint(ServicePoint value) {
		this.servicePoint = value;
	}

	public ServicePointType getServicePointType() {
		return servicePointType;
	}

	public void setServicePointType(ServicePointType value) {
		this.servicePointType = value;
	}
}
