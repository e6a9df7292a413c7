/*
 * Stand-in for the host framework: the CI_BSEG_READ rows of a bill segment (CI_BSEG) (its key in
 * CI_BSEG_READ).
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.norritec.base.api.SimpleEntityList;

public interface BillSegmentRegisterReads extends SimpleEntityList<BillSegmentRegisterRead> {

	public BillSegment getOwner();

	public BillSegmentRegisterRead_DTO newChildDTO();
}
