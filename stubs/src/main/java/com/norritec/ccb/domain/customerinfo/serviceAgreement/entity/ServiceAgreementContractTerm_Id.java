/*
 * Stand-in for the host framework: key of a service agreement contract term: SA_ID, BF_CD, CONTERM_TYPE_FLG, TOU_GRP_CD, START_DT.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;

public class ServiceAgreementContractTerm_Id extends EntityCompositeId<ServiceAgreementContractTerm> {

	private static final long serialVersionUID = 1L;

	public static final ServiceAgreementContractTerm_Id NULL = new ServiceAgreementContractTerm_Id(ServiceAgreement_Id.NULL, BillFactor_Id.NULL, (ContractTermTypeLookup) null, (String) null, (Date) null);

	private final ServiceAgreement_Id serviceAgreementId;
	private final BillFactor_Id billFactorId;
	private final ContractTermTypeLookup contractTermType;
	private final String timeOfUseGroup;
	private final Date startDate;

	public ServiceAgreementContractTerm_Id(ServiceAgreement_Id serviceAgreementId, BillFactor_Id billFactorId, ContractTermTypeLookup contractTermType, String timeOfUseGroup, Date startDate) {
		this.serviceAgreementId = serviceAgreementId;
		this.billFactorId = billFactorId;
		this.contractTermType = contractTermType;
		this.timeOfUseGroup = timeOfUseGroup;
		this.startDate = startDate;
	}

	public ServiceAgreementContractTerm_Id(ServiceAgreement serviceAgreement, BillFactor_Id billFactorId, ContractTermTypeLookup contractTermType, String timeOfUseGroup, Date startDate) {
		this(serviceAgreement == null ? null : serviceAgreement.getId(), billFactorId, contractTermType, timeOfUseGroup, startDate);
	}

	public ServiceAgreementContractTerm_Id(ServiceAgreement_Id serviceAgreementId, BillFactor billFactor, ContractTermTypeLookup contractTermType, String timeOfUseGroup, Date startDate) {
		this(serviceAgreementId, billFactor == null ? null : billFactor.getId(), contractTermType, timeOfUseGroup, startDate);
	}

	public ServiceAgreementContractTerm_Id(ServiceAgreement serviceAgreement, BillFactor billFactor, ContractTermTypeLookup contractTermType, String timeOfUseGroup, Date startDate) {
		this(serviceAgreement == null ? null : serviceAgreement.getId(), billFactor == null ? null : billFactor.getId(), contractTermType, timeOfUseGroup, startDate);
	}

	public ServiceAgreementContractTerm_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.serviceAgreementId = new ServiceAgreement_Id(valuePairs);
		this.billFactorId = new BillFactor_Id(valuePairs);
		this.contractTermType = valuePairs.get("CONTERM_TYPE_FLG") == null ? null : LookupHelper.getLookupInstance(ContractTermTypeLookup.class, valuePairs.get("CONTERM_TYPE_FLG").toString());
		this.timeOfUseGroup = valuePairs.get("TOU_GRP_CD") == null ? null : valuePairs.get("TOU_GRP_CD").toString();
		this.startDate = (Date) valuePairs.get("START_DT");
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SA_ID", serviceAgreementId == null ? null : serviceAgreementId.getIdValue());
		map.put("BF_CD", billFactorId == null ? null : billFactorId.getIdValue());
		map.put("CONTERM_TYPE_FLG", contractTermType == null ? null : contractTermType.trimmedValue());
		map.put("TOU_GRP_CD", timeOfUseGroup == null || timeOfUseGroup.isEmpty() ? " " : timeOfUseGroup);
		map.put("START_DT", startDate);
		return map;
	}

	public ServiceAgreement_Id getServiceAgreementId() {
		return serviceAgreementId;
	}

	public ServiceAgreement getServiceAgreement() {
		return serviceAgreementId == null ? null : serviceAgreementId.getEntity();
	}

	public BillFactor_Id getBillFactorId() {
		return billFactorId;
	}

	public BillFactor getBillFactor() {
		return billFactorId == null ? null : billFactorId.getEntity();
	}

	public ContractTermTypeLookup getContractTermType() {
		return contractTermType;
	}

	public String getTimeOfUseGroup() {
		return timeOfUseGroup;
	}

	public Date getStartDate() {
		return startDate;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "serviceAgreement", "billFactor" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "contractTermType", "timeOfUseGroup", "startDate" };
	}

	public Class<ServiceAgreementContractTerm> getEntityInterface() {
		return ServiceAgreementContractTerm.class;
	}
}
