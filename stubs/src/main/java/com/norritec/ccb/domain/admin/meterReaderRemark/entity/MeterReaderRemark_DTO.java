/*
 * Stand-in for the host framework: the values of a meter reader remark, kept by property name.
 */
package com.norritec.ccb.domain.admin.meterReaderRemark.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MeterReaderRemark_DTO extends AbstractDataTransferObject<MeterReaderRemark> {

	public MeterReaderRemark_Id getId() {
		return (MeterReaderRemark_Id) getAbstractId();
	}
}
