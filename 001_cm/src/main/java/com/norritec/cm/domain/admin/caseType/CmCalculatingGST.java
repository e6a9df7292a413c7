/*
 * Adjustment-freeze plug-in contract: setAdjustment passes in the adjustment and invoke carries
 * out the work on it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.adjustmentType.algorithm.freezeAdjustment.AdjustmentFreezeAlgorithmSpot;

public interface CmCalculatingGST extends BusinessComponent, AdjustmentFreezeAlgorithmSpot {
	public void setAdjustment(Adjustment adjustment);

	public void invoke();
}
