/*
 * Stand-in for the host framework: the values of a billable charge line (CI_B_CHG_LINE), kept by
 * property name.
 */
package com.norritec.ccb.domain.billing.billableCharge.entity;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BillableChargeLine_DTO extends AbstractDataTransferObject<BillableChargeLine> {

	public BillableChargeLine_Id getId() {
		return (BillableChargeLine_Id) getAbstractId();
	}

	public Money getChargeAmount() {
		return getMoney("chargeAmount");
	}

	public void setChargeAmount(Money value) {
		set("chargeAmount", value);
	}

	public String getDescriptionOnBill() {
		return (String) get("descriptionOnBill");
	}

	public void setDescriptionOnBill(String value) {
		set("descriptionOnBill", value);
	}
}
