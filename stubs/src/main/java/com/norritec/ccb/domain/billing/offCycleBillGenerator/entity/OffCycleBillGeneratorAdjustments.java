/*
 * Stand-in for the host framework: the C1_OFFCYC_BGEN_ADJ rows of an off cycle bill generator
 * (C1_OFFCYC_BGEN) (its key in C1_OFFCYC_BGEN_ADJ).
 */
package com.norritec.ccb.domain.billing.offCycleBillGenerator.entity;

import com.norritec.base.api.SimpleEntityList;

public interface OffCycleBillGeneratorAdjustments extends SimpleEntityList<OffCycleBillGeneratorAdjustment> {

	public OffCycleBillGenerator getOwner();

	public OffCycleBillGeneratorAdjustment_DTO newChildDTO();
}
