/*
 * Stand-in for the host framework: key of a bill sa balance snapshot (CI_BILL_SA), keyed by SA_ID,
 * BILL_ID.
 */
package com.norritec.ccb.domain.billing.bill.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class BillSaBalanceSnapshot_Id extends EntityCompositeId<BillSaBalanceSnapshot> {

	private static final long serialVersionUID = 1L;

	public static final BillSaBalanceSnapshot_Id NULL = new BillSaBalanceSnapshot_Id(ServiceAgreement_Id.NULL, Bill_Id.NULL);

	private final ServiceAgreement_Id serviceAgreementId;
	private final Bill_Id billId;

	public BillSaBalanceSnapshot_Id(ServiceAgreement_Id serviceAgreementId, Bill_Id billId) {
		this.serviceAgreementId = serviceAgreementId;
		this.billId = billId;
	}

	public BillSaBalanceSnapshot_Id(ServiceAgreement serviceAgreement, Bill bill) {
		this(serviceAgreement == null ? null : serviceAgreement.getId(), bill == null ? null : bill.getId());
	}

	public BillSaBalanceSnapshot_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.serviceAgreementId = new ServiceAgreement_Id(valuePairs);
		this.billId = new Bill_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SA_ID", serviceAgreementId == null ? null : serviceAgreementId.getIdValue());
		map.put("BILL_ID", billId == null ? null : billId.getIdValue());
		return map;
	}

	public ServiceAgreement_Id getServiceAgreementId() {
		return serviceAgreementId;
	}

	public ServiceAgreement getServiceAgreement() {
		return serviceAgreementId == null ? null : serviceAgreementId.getEntity();
	}

	public Bill_Id getBillId() {
		return billId;
	}

	public Bill getBill() {
		return billId == null ? null : billId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "serviceAgreement", "bill" };
	}

	public Class<BillSaBalanceSnapshot> getEntityInterface() {
		return BillSaBalanceSnapshot.class;
	}
}
