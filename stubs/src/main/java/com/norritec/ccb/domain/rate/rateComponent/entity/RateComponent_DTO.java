/*
 * Stand-in for the host framework: the values of a rate component (CI_RC), kept by property name.
 */
package com.norritec.ccb.domain.rate.rateComponent.entity;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier_Id;

public class RateComponent_DTO extends AbstractDataTransferObject<RateComponent> {

	public RateComponent_Id getId() {
		return (RateComponent_Id) getAbstractId();
	}

	public String getLanguageDescriptionOnBill() {
		return (String) get("languageDescriptionOnBill");
	}

	public void setLanguageDescriptionOnBill(String value) {
		set("languageDescriptionOnBill", value);
	}

	public Bool getShouldPrint() {
		return (Bool) get("shouldPrint");
	}

	public void setShouldPrint(Bool value) {
		set("shouldPrint", value);
	}

	public Bool getShouldCreateBillableCharge() {
		return (Bool) get("shouldCreateBillableCharge");
	}

	public void setShouldCreateBillableCharge(Bool value) {
		set("shouldCreateBillableCharge", value);
	}

	public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId() {
		return (ServiceQuantityIdentifier_Id) get("serviceQuantityIdentifierId");
	}

	public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id value) {
		set("serviceQuantityIdentifierId", value);
	}

	public ServiceQuantityIdentifier fetchServiceQuantityIdentifier() {
		ServiceQuantityIdentifier_Id id = getServiceQuantityIdentifierId();
		return id == null || id.isNull() ? null : id.getEntity();
	}
}
