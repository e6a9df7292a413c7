/*
 * Stand-in for the host framework: the host's component that creates an adjustment and freezes
 * it at once (X.Factory.newInstance() makes CreateFrozenAdjustment_Impl).
 */
package com.norritec.ccb.domain.adjustment.adjustment;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;

public interface CreateFrozenAdjustment extends BusinessComponent {

	/** Adds the adjustment the data describes, freezes it and puts it into the data (getAdjustment). */
	public CreateFrozenAdjustmentData createFrozenAdjustment(CreateFrozenAdjustmentData data);

	public static class Factory {

		public static CreateFrozenAdjustment newInstance() {
			return SessionHolder.getSession().getBusinessComponent(CreateFrozenAdjustment.class);
		}
	}
}
