/*
 * Stand-in for the host framework: the values of a meter location, kept by property name.
 */
package com.norritec.ccb.domain.admin.meterLocation;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MeterLocation_DTO extends AbstractDataTransferObject<MeterLocation> {

	public MeterLocation_Id getId() {
		return (MeterLocation_Id) getAbstractId();
	}
}
