/*
 * Stand-in for the host framework: the CI_BILL_SA rows of a bill (CI_BILL) (its key in
 * CI_BILL_SA).
 */
package com.norritec.ccb.domain.billing.bill.entity;

import com.norritec.base.api.SimpleEntityList;

public interface BillSaBalanceSnapshots extends SimpleEntityList<BillSaBalanceSnapshot> {

	public Bill getOwner();

	public BillSaBalanceSnapshot_DTO newChildDTO();
}
