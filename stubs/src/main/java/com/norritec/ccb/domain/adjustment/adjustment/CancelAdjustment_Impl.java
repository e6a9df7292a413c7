/*
 * Stand-in for the host framework: cancels the adjustment with the reason (the adjustment's own
 * cancel, which writes its cancellation).
 */
package com.norritec.ccb.domain.adjustment.adjustment;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason;

public class CancelAdjustment_Impl extends GenericBusinessComponent implements CancelAdjustment {

	public void cancelAdjustment(Adjustment adjustment, AdjustmentCancelReason reason) {
		adjustment.cancel(reason);
	}
}
