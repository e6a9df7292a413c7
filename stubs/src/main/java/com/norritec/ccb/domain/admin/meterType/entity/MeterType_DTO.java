/*
 * Stand-in for the host framework: the values of a meter type, kept by property name.
 */
package com.norritec.ccb.domain.admin.meterType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MeterType_DTO extends AbstractDataTransferObject<MeterType> {

	public MeterType_Id getId() {
		return (MeterType_Id) getAbstractId();
	}
}
