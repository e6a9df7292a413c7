/*
 * Stand-in for the host framework: key of a bill exception (CI_BILL_EXCP), keyed by BILL_ID.
 */
package com.norritec.ccb.domain.billing.bill.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class BillException_Id extends EntityCompositeId<BillException> {

	private static final long serialVersionUID = 1L;

	public static final BillException_Id NULL = new BillException_Id(Bill_Id.NULL);

	private final Bill_Id billId;

	public BillException_Id(Bill_Id billId) {
		this.billId = billId;
	}

	public BillException_Id(Bill bill) {
		this(bill == null ? null : bill.getId());
	}

	public BillException_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.billId = new Bill_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("BILL_ID", billId == null ? null : billId.getIdValue());
		return map;
	}

	public Bill_Id getBillId() {
		return billId;
	}

	public Bill getBill() {
		return billId == null ? null : billId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "bill" };
	}

	public Class<BillException> getEntityInterface() {
		return BillException.class;
	}
}
