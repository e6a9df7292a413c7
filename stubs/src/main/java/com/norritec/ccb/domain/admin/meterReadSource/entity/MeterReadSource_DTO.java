/*
 * Stand-in for the host framework: the values of a meter read source, kept by property name.
 */
package com.norritec.ccb.domain.admin.meterReadSource.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MeterReadSource_DTO extends AbstractDataTransferObject<MeterReadSource> {

	public MeterReadSource_Id getId() {
		return (MeterReadSource_Id) getAbstractId();
	}
}
