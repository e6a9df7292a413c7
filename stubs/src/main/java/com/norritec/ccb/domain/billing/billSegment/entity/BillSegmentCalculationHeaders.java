/*
 * Stand-in for the host framework: the CI_BSEG_CALC rows of a bill segment (CI_BSEG) (its key in
 * CI_BSEG_CALC).
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.norritec.base.api.SimpleEntityList;

public interface BillSegmentCalculationHeaders extends SimpleEntityList<BillSegmentCalculationHeader> {

	public BillSegment getOwner();

	public BillSegmentCalculationHeader_DTO newChildDTO();
}
