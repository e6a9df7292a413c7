/*
 * Stand-in for the host framework: the values of a service agreement relationship, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.ServiceAgreementRelationshipStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementRelationshipUsageLookup;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType_Id;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

public class ServiceAgreementRelationship_DTO extends AbstractDataTransferObject<ServiceAgreementRelationship> {

	public ServiceAgreementRelationship_Id getId() {
		return (ServiceAgreementRelationship_Id) getAbstractId();
	}

	public String getAccountNumberInProviderCIS() {
		return (String) get("accountNumberInProviderCIS");
	}

	public void setAccountNumberInProviderCIS(String value) {
		set("accountNumberInProviderCIS", value);
	}

	public Date getEffectiveDate() {
		return (Date) get("effectiveDate");
	}

	public void setEffectiveDate(Date value) {
		set("effectiveDate", value);
	}

	public ServiceAgreementRelationshipStatusLookup getSaRelationshipStatus() {
		return (ServiceAgreementRelationshipStatusLookup) get("saRelationshipStatus");
	}

	public void setSaRelationshipStatus(ServiceAgreementRelationshipStatusLookup value) {
		set("saRelationshipStatus", value);
	}

	public ServiceAgreementRelationshipType_Id getSaRelationshipTypeId() {
		return (ServiceAgreementRelationshipType_Id) get("saRelationshipTypeId");
	}

	public void setSaRelationshipTypeId(ServiceAgreementRelationshipType_Id value) {
		set("saRelationshipTypeId", value);
	}

	public ServiceAgreement_Id getServiceAgreementId() {
		return (ServiceAgreement_Id) get("serviceAgreement");
	}

	public void setServiceAgreementId(ServiceAgreement_Id value) {
		set("serviceAgreement", value);
	}

	public ServiceProvider_Id getServiceProviderId() {
		return (ServiceProvider_Id) get("serviceProviderId");
	}

	public void setServiceProviderId(ServiceProvider_Id value) {
		set("serviceProviderId", value);
	}

	public ServiceAgreementRelationshipUsageLookup getUsage() {
		return (ServiceAgreementRelationshipUsageLookup) get("usage");
	}

	public void setUsage(ServiceAgreementRelationshipUsageLookup value) {
		set("usage", value);
	}
}
