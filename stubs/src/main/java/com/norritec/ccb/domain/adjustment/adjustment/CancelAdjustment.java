/*
 * Stand-in for the host framework: the host's component that cancels an adjustment.
 */
package com.norritec.ccb.domain.adjustment.adjustment;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason;

public interface CancelAdjustment extends BusinessComponent {

	public void cancelAdjustment(Adjustment adjustment, AdjustmentCancelReason reason);

	public static class Factory {

		public static CancelAdjustment newInstance() {
			return SessionHolder.getSession().getBusinessComponent(CancelAdjustment.class);
		}
	}
}
