/*
 * Stand-in for the host framework: the values of a billable charge (CI_BILL_CHG), kept by property
 * name.
 */
package com.norritec.ccb.domain.billing.billableCharge.entity;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

public class BillableCharge_DTO extends AbstractDataTransferObject<BillableCharge> {

	public BillableCharge_Id getId() {
		return (BillableCharge_Id) getAbstractId();
	}

	public ServiceAgreement_Id getServiceAgreementId() {
		return (ServiceAgreement_Id) get("serviceAgreement");
	}

	public void setServiceAgreementId(ServiceAgreement_Id value) {
		set("serviceAgreement", value);
	}

	public ServiceAgreement fetchServiceAgreement() {
		ServiceAgreement_Id id = getServiceAgreementId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Date getStartDate() {
		return (Date) get("startDate");
	}

	public void setStartDate(Date value) {
		set("startDate", value);
	}

	public Date getEndDate() {
		return (Date) get("endDate");
	}

	public void setEndDate(Date value) {
		set("endDate", value);
	}
}
