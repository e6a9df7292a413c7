/*
 * Stand-in for the host framework: the values of an adjustment type, kept by property name.
 */
package com.norritec.ccb.domain.admin.adjustmentType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class AdjustmentType_DTO extends AbstractDataTransferObject<AdjustmentType> {

	public AdjustmentType_Id getId() {
		return (AdjustmentType_Id) getAbstractId();
	}
}
