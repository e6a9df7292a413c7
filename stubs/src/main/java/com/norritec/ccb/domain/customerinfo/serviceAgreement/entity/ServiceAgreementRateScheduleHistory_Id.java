/*
 * Stand-in for the host framework: key of a service agreement rate schedule history: SA_ID, EFFDT.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;

public class ServiceAgreementRateScheduleHistory_Id extends EntityCompositeId<ServiceAgreementRateScheduleHistory> {

	private static final long serialVersionUID = 1L;

	public static final ServiceAgreementRateScheduleHistory_Id NULL = new ServiceAgreementRateScheduleHistory_Id(ServiceAgreement_Id.NULL, (Date) null);

	private final ServiceAgreement_Id serviceAgreementId;
	private final Date effectiveDate;

	public ServiceAgreementRateScheduleHistory_Id(ServiceAgreement_Id serviceAgreementId, Date effectiveDate) {
		this.serviceAgreementId = serviceAgreementId;
		this.effectiveDate = effectiveDate;
	}

	public ServiceAgreementRateScheduleHistory_Id(ServiceAgreement serviceAgreement, Date effectiveDate) {
		this(serviceAgreement == null ? null : serviceAgreement.getId(), effectiveDate);
	}

	public ServiceAgreementRateScheduleHistory_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.serviceAgreementId = new ServiceAgreement_Id(valuePairs);
		this.effectiveDate = (Date) valuePairs.get("EFFDT");
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SA_ID", serviceAgreementId == null ? null : serviceAgreementId.getIdValue());
		map.put("EFFDT", effectiveDate);
		return map;
	}

	public ServiceAgreement_Id getServiceAgreementId() {
		return serviceAgreementId;
	}

	public ServiceAgreement getServiceAgreement() {
		return serviceAgreementId == null ? null : serviceAgreementId.getEntity();
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "serviceAgreement" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "effectiveDate" };
	}

	public Class<ServiceAgreementRateScheduleHistory> getEntityInterface() {
		return ServiceAgreementRateScheduleHistory.class;
	}
}
