/*
 * Stand-in for the host framework: the CI_BSEG_CALC_LN rows of a bill segment calculation header
 * (CI_BSEG_CALC) (its key in CI_BSEG_CALC_LN).
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.norritec.base.api.SimpleEntityList;

public interface BillSegmentCalculationHeaderBillCalculationLines extends SimpleEntityList<BillCalculationLine> {

	public BillSegmentCalculationHeader getOwner();

	public BillCalculationLine_DTO newChildDTO();
}
