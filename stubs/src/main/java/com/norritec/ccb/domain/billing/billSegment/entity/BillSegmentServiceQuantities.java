/*
 * Stand-in for the host framework: the CI_BSEG_SQ rows of a bill segment (CI_BSEG) (its key in
 * CI_BSEG_SQ).
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.norritec.base.api.SimpleEntityList;

public interface BillSegmentServiceQuantities extends SimpleEntityList<BillSegmentServiceQuantity> {

	public BillSegment getOwner();

	public BillSegmentServiceQuantity_DTO newChildDTO();
}
