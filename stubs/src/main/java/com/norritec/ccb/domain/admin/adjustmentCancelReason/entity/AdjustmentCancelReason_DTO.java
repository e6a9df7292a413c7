/*
 * Stand-in for the host framework: the values of an adjustment cancel reason, kept by property name.
 */
package com.norritec.ccb.domain.admin.adjustmentCancelReason.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class AdjustmentCancelReason_DTO extends AbstractDataTransferObject<AdjustmentCancelReason> {

	public AdjustmentCancelReason_Id getId() {
		return (AdjustmentCancelReason_Id) getAbstractId();
	}
}
