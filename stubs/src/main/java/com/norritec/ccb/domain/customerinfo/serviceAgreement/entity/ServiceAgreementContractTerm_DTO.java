/*
 * Stand-in for the host framework: the values of a service agreement contract term, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ServiceAgreementContractTerm_DTO extends AbstractDataTransferObject<ServiceAgreementContractTerm> {

	public ServiceAgreementContractTerm_Id getId() {
		return (ServiceAgreementContractTerm_Id) getAbstractId();
	}

	public Date getEndDate() {
		return (Date) get("endDate");
	}

	public void setEndDate(Date value) {
		set("endDate", value);
	}

	public BigDecimal getValue() {
		return (BigDecimal) get("value");
	}

	public void setValue(BigDecimal value) {
		set("value", value);
	}

	public long getVersion() {
		Object version = get("version");
		return version == null ? 0L : ((Number) version).longValue();
	}

	public void setVersion(long value) {
		set("version", Long.valueOf(value));
	}
}
