/*
 * Stand-in for the host framework: key of a service agreement contract quantity: SA_ID, CONT_QTY_TYPE_CD, EFFDT.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType_Id;

public class ServiceAgreementContractQuantity_Id extends EntityCompositeId<ServiceAgreementContractQuantity> {

	private static final long serialVersionUID = 1L;

	public static final ServiceAgreementContractQuantity_Id NULL = new ServiceAgreementContractQuantity_Id(ServiceAgreement_Id.NULL, ContractQuantityType_Id.NULL, (Date) null);

	private final ServiceAgreement_Id serviceAgreementId;
	private final ContractQuantityType_Id contractQuantityTypeId;
	private final Date effectiveDate;

	public ServiceAgreementContractQuantity_Id(ServiceAgreement_Id serviceAgreementId, ContractQuantityType_Id contractQuantityTypeId, Date effectiveDate) {
		this.serviceAgreementId = serviceAgreementId;
		this.contractQuantityTypeId = contractQuantityTypeId;
		this.effectiveDate = effectiveDate;
	}

	public ServiceAgreementContractQuantity_Id(ServiceAgreement serviceAgreement, ContractQuantityType_Id contractQuantityTypeId, Date effectiveDate) {
		this(serviceAgreement == null ? null : serviceAgreement.getId(), contractQuantityTypeId, effectiveDate);
	}

	public ServiceAgreementContractQuantity_Id(ServiceAgreement_Id serviceAgreementId, ContractQuantityType contractQuantityType, Date effectiveDate) {
		this(serviceAgreementId, contractQuantityType == null ? null : contractQuantityType.getId(), effectiveDate);
	}

	public ServiceAgreementContractQuantity_Id(ServiceAgreement serviceAgreement, ContractQuantityType contractQuantityType, Date effectiveDate) {
		this(serviceAgreement == null ? null : serviceAgreement.getId(), contractQuantityType == null ? null : contractQuantityType.getId(), effectiveDate);
	}

	public ServiceAgreementContractQuantity_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.serviceAgreementId = new ServiceAgreement_Id(valuePairs);
		this.contractQuantityTypeId = new ContractQuantityType_Id(valuePairs);
		this.effectiveDate = (Date) valuePairs.get("EFFDT");
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SA_ID", serviceAgreementId == null ? null : serviceAgreementId.getIdValue());
		map.put("CONT_QTY_TYPE_CD", contractQuantityTypeId == null ? null : contractQuantityTypeId.getIdValue());
		map.put("EFFDT", effectiveDate);
		return map;
	}

	public ServiceAgreement_Id getServiceAgreementId() {
		return serviceAgreementId;
	}

	public ServiceAgreement getServiceAgreement() {
		return serviceAgreementId == null ? null : serviceAgreementId.getEntity();
	}

	public ContractQuantityType_Id getContractQuantityTypeId() {
		return contractQuantityTypeId;
	}

	public ContractQuantityType getContractQuantityType() {
		return contractQuantityTypeId == null ? null : contractQuantityTypeId.getEntity();
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "serviceAgreement", "contractQuantityType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "effectiveDate" };
	}

	public Class<ServiceAgreementContractQuantity> getEntityInterface() {
		return ServiceAgreementContractQuantity.class;
	}
}
