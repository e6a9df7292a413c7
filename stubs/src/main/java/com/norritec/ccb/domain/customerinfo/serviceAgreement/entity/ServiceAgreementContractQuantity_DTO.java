/*
 * Stand-in for the host framework: the values of a service agreement contract quantity, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ServiceAgreementContractQuantity_DTO extends AbstractDataTransferObject<ServiceAgreementContractQuantity> {

	public ServiceAgreementContractQuantity_Id getId() {
		return (ServiceAgreementContractQuantity_Id) getAbstractId();
	}

	public BigDecimal getContractQuantity() {
		return (BigDecimal) get("contractQuantity");
	}

	public void setContractQuantity(BigDecimal value) {
		set("contractQuantity", value);
	}

	public long getVersion() {
		Object version = get("version");
		return version == null ? 0L : ((Number) version).longValue();
	}

	public void setVersion(long value) {
		set("version", Long.valueOf(value));
	}
}
