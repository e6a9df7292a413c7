/*
 * Stand-in for the host framework: the CI_BILL_CHAR rows of a bill (CI_BILL) (its key in
 * CI_BILL_CHAR).
 */
package com.norritec.ccb.domain.billing.bill.entity;

import com.norritec.base.api.SimpleEntityList;

public interface BillCharacteristics extends SimpleEntityList<BillCharacteristic> {

	public Bill getOwner();

	public BillCharacteristic_DTO newChildDTO();
}
