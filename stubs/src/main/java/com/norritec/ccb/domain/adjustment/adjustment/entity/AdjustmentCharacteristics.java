/*
 * Stand-in for the host framework: the CI_ADJ_CHAR rows of an adjustment (CI_ADJ) (its key in
 * CI_ADJ_CHAR).
 */
package com.norritec.ccb.domain.adjustment.adjustment.entity;

import com.norritec.base.api.SimpleEntityList;

public interface AdjustmentCharacteristics extends SimpleEntityList<AdjustmentCharacteristic> {

	public Adjustment getOwner();

	public AdjustmentCharacteristic_DTO newChildDTO();
}
