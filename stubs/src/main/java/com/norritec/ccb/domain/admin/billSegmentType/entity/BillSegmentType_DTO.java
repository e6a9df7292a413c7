/*
 * Stand-in for the host framework: the values of a bill segment type, kept by property name.
 */
package com.norritec.ccb.domain.admin.billSegmentType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BillSegmentType_DTO extends AbstractDataTransferObject<BillSegmentType> {

	public BillSegmentType_Id getId() {
		return (BillSegmentType_Id) getAbstractId();
	}
}
