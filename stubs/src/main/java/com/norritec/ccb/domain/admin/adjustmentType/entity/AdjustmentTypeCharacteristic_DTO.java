/*
 * Stand-in for the host framework: the values of an adjustment type characteristic, kept by property name.
 */
package com.norritec.ccb.domain.admin.adjustmentType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class AdjustmentTypeCharacteristic_DTO extends AbstractDataTransferObject<AdjustmentTypeCharacteristic> {

	public AdjustmentTypeCharacteristic_Id getId() {
		return (AdjustmentTypeCharacteristic_Id) getAbstractId();
	}
}
