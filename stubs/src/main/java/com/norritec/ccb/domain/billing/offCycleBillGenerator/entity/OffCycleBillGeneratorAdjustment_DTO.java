/*
 * Stand-in for the host framework: the values of an off cycle bill generator adjustment
 * (C1_OFFCYC_BGEN_ADJ), kept by property name.
 */
package com.norritec.ccb.domain.billing.offCycleBillGenerator.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class OffCycleBillGeneratorAdjustment_DTO extends AbstractDataTransferObject<OffCycleBillGeneratorAdjustment> {

	public OffCycleBillGeneratorAdjustment_Id getId() {
		return (OffCycleBillGeneratorAdjustment_Id) getAbstractId();
	}
}
