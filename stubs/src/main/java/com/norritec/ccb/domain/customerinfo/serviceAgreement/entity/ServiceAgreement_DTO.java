/*
 * Stand-in for the host framework: the values of a service agreement, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship_Id;

public class ServiceAgreement_DTO extends AbstractDataTransferObject<ServiceAgreement> {

	public ServiceAgreement_Id getId() {
		return (ServiceAgreement_Id) getAbstractId();
	}

	public Date getExpireDate() {
		return (Date) get("expireDate");
	}

	public void setExpireDate(Date value) {
		set("expireDate", value);
	}

	public ServiceAgreementType_Id getServiceAgreementTypeId() {
		return (ServiceAgreementType_Id) get("serviceAgreementType");
	}

	public void setServiceAgreementTypeId(ServiceAgreementType_Id value) {
		set("serviceAgreementType", value);
	}

	public Date getStartDate() {
		return (Date) get("startDate");
	}

	public void setStartDate(Date value) {
		set("startDate", value);
	}

	public ServiceAgreementStatusLookup getStatus() {
		return (ServiceAgreementStatusLookup) get("status");
	}

	public void setStatus(ServiceAgreementStatusLookup value) {
		set("status", value);
	}

	public Account_Id getAccountId() {
		return (Account_Id) get("account");
	}

	public void setAccountId(Account_Id value) {
		set("account", value);
	}

	public Bool getAreEstimatesAllowed() {
		return (Bool) get("areEstimatesAllowed");
	}

	public void setAreEstimatesAllowed(Bool value) {
		set("areEstimatesAllowed", value);
	}

	public String getBusinessActivityDescription() {
		return (String) get("businessActivityDescription");
	}

	public void setBusinessActivityDescription(String value) {
		set("businessActivityDescription", value);
	}

	public Date getCiacReviewDate() {
		return (Date) get("ciacReviewDate");
	}

	public void setCiacReviewDate(Date value) {
		set("ciacReviewDate", value);
	}

	public Currency_Id getCurrencyId() {
		return (Currency_Id) get("currencyId");
	}

	public void setCurrencyId(Currency_Id value) {
		set("currencyId", value);
	}

	public CustomerReadLookup getCustomerRead() {
		return (CustomerReadLookup) get("customerRead");
	}

	public void setCustomerRead(CustomerReadLookup value) {
		set("customerRead", value);
	}

	public Date getDepositInterestCalculated() {
		return (Date) get("depositInterestCalculated");
	}

	public void setDepositInterestCalculated(Date value) {
		set("depositInterestCalculated", value);
	}

	public Date getEndDate() {
		return (Date) get("endDate");
	}

	public void setEndDate(Date value) {
		set("endDate", value);
	}

	public String getOldAccountId() {
		return (String) get("oldAccountId");
	}

	public void setOldAccountId(String value) {
		set("oldAccountId", value);
	}

	public Premise_Id getPremiseId() {
		return (Premise_Id) get("premiseId");
	}

	public void setPremiseId(Premise_Id value) {
		set("premiseId", value);
	}

	public ServiceAgreementRelationship_Id getSaRelationshipId() {
		return (ServiceAgreementRelationship_Id) get("saRelationshipId");
	}

	public void setSaRelationshipId(ServiceAgreementRelationship_Id value) {
		set("saRelationshipId", value);
	}

	public String getStartOption() {
		return (String) get("startOption");
	}

	public void setStartOption(String value) {
		set("startOption", value);
	}

	public StopReasonLookup getStopReason() {
		return (StopReasonLookup) get("stopReason");
	}

	public void setStopReason(StopReasonLookup value) {
		set("stopReason", value);
	}

	public Money getTotalAmountToBill() {
		return getMoney("totalAmountToBill");
	}

	public void setTotalAmountToBill(Money value) {
		set("totalAmountToBill", value);
	}
}
