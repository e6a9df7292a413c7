/*
 * Stand-in for the host framework: the values of a field activity cancel reason, kept by property name.
 */
package com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class FieldActivityCancelReason_DTO extends AbstractDataTransferObject<FieldActivityCancelReason> {

	public FieldActivityCancelReason_Id getId() {
		return (FieldActivityCancelReason_Id) getAbstractId();
	}
}
