/*
 * Stand-in for the host framework: the values of a severance process (CI_SEV_PROC), kept by
 * property name.
 */
package com.norritec.ccb.domain.creditcollections.severanceProcess.entity;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.SeveranceStatusLookup;
import com.norritec.ccb.api.lookup.SeveranceStatusReasonLookup;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceProcessTemplate;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceProcessTemplate_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

public class SeveranceProcess_DTO extends AbstractDataTransferObject<SeveranceProcess> {

	public SeveranceProcess_Id getId() {
		return (SeveranceProcess_Id) getAbstractId();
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

	public SeveranceProcessTemplate_Id getSeveranceProcessTemplateId() {
		return (SeveranceProcessTemplate_Id) get("severanceProcessTemplate");
	}

	public void setSeveranceProcessTemplateId(SeveranceProcessTemplate_Id value) {
		set("severanceProcessTemplate", value);
	}

	public SeveranceProcessTemplate fetchSeveranceProcessTemplate() {
		SeveranceProcessTemplate_Id id = getSeveranceProcessTemplateId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public SeveranceStatusLookup getSeveranceStatus() {
		return (SeveranceStatusLookup) get("severanceStatus");
	}

	public void setSeveranceStatus(SeveranceStatusLookup value) {
		set("severanceStatus", value);
	}

	public SeveranceStatusReasonLookup getSeveranceStatusReason() {
		return (SeveranceStatusReasonLookup) get("severanceStatusReason");
	}

	public void setSeveranceStatusReason(SeveranceStatusReasonLookup value) {
		set("severanceStatusReason", value);
	}

	public String getComments() {
		return (String) get("comments");
	}

	public void setComments(String value) {
		set("comments", value);
	}

	public DateTime getCreationDateTime() {
		return (DateTime) get("creationDateTime");
	}

	public void setCreationDateTime(DateTime value) {
		set("creationDateTime", value);
	}

	public Currency_Id getCurrencyId() {
		return (Currency_Id) get("currencyId");
	}

	public void setCurrencyId(Currency_Id value) {
		set("currencyId", value);
	}

	public Currency fetchCurrency() {
		Currency_Id id = getCurrencyId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Bool getTriggerBusinessProcess() {
		return (Bool) get("triggerBusinessProcess");
	}

	public void setTriggerBusinessProcess(Bool value) {
		set("triggerBusinessProcess", value);
	}
}
