/*
 * Stand-in for the host framework: the values of a bill calculation line (CI_BSEG_CALC_LN), kept
 * by property name.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import java.math.BigInteger;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BillCalculationLine_DTO extends AbstractDataTransferObject<BillCalculationLine> {

	public BillCalculationLine_Id getId() {
		return (BillCalculationLine_Id) getAbstractId();
	}

	public BigInteger getRcSequence() {
		return (BigInteger) get("rcSequence");
	}

	public void setRcSequence(BigInteger value) {
		set("rcSequence", value);
	}

	public Money getCalculatedAmount() {
		return getMoney("calculatedAmount");
	}

	public void setCalculatedAmount(Money value) {
		set("calculatedAmount", value);
	}

	public Money getBaseAmount() {
		return getMoney("baseAmount");
	}

	public void setBaseAmount(Money value) {
		set("baseAmount", value);
	}

	public String getDescriptionOnBill() {
		return (String) get("descriptionOnBill");
	}

	public void setDescriptionOnBill(String value) {
		set("descriptionOnBill", value);
	}

	public BigDecimal getBillableServiceQuantity() {
		return (BigDecimal) get("billableServiceQuantity");
	}

	public void setBillableServiceQuantity(BigDecimal value) {
		set("billableServiceQuantity", value);
	}
}
