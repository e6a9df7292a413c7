/*
 * Stand-in for the host framework: the values of a bill segment service quantity (CI_BSEG_SQ),
 * kept by property name.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BillSegmentServiceQuantity_DTO extends AbstractDataTransferObject<BillSegmentServiceQuantity> {

	public BillSegmentServiceQuantity_Id getId() {
		return (BillSegmentServiceQuantity_Id) getAbstractId();
	}

	public BigDecimal getBillableServiceQuantity() {
		return (BigDecimal) get("billableServiceQuantity");
	}

	public void setBillableServiceQuantity(BigDecimal value) {
		set("billableServiceQuantity", value);
	}

	public BigDecimal getInitialServiceQuantity() {
		return (BigDecimal) get("initialServiceQuantity");
	}

	public void setInitialServiceQuantity(BigDecimal value) {
		set("initialServiceQuantity", value);
	}
}
