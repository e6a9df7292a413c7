/*
 * Stand-in for the host framework: the CI_TNDR_CTL_ST rows of a deposit control staging
 * (CI_DEP_CTL_ST) (its key in CI_TNDR_CTL_ST).
 */
package com.norritec.ccb.domain.payment.depositControlStaging.entity;

import com.norritec.base.api.SimpleEntityList;

public interface DepositControlStagingTenderControlStagings extends SimpleEntityList<TenderControlStaging> {

	public DepositControlStaging getOwner();

	public TenderControlStaging_DTO newChildDTO();
}
