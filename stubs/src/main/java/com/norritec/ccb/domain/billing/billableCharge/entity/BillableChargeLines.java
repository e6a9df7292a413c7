/*
 * Stand-in for the host framework: the CI_B_CHG_LINE rows of a billable charge (CI_BILL_CHG) (its
 * key in CI_B_CHG_LINE).
 */
package com.norritec.ccb.domain.billing.billableCharge.entity;

import com.norritec.base.api.SimpleEntityList;

public interface BillableChargeLines extends SimpleEntityList<BillableChargeLine> {

	public BillableCharge getOwner();

	public BillableChargeLine_DTO newChildDTO();
}
