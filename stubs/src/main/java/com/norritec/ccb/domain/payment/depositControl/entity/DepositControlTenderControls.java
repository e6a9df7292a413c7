/*
 * Stand-in for the host framework: the CI_TNDR_CTL rows of a deposit control (CI_DEP_CTL) (its key
 * in CI_TNDR_CTL).
 */
package com.norritec.ccb.domain.payment.depositControl.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_DTO;

public interface DepositControlTenderControls extends SimpleEntityList<TenderControl> {

	public DepositControl getOwner();

	public TenderControl_DTO newChildDTO();
}
