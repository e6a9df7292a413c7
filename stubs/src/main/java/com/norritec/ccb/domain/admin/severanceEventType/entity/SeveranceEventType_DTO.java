/*
 * Stand-in for the host framework: the values of a severance event type, kept by property name.
 */
package com.norritec.ccb.domain.admin.severanceEventType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class SeveranceEventType_DTO extends AbstractDataTransferObject<SeveranceEventType> {

	public SeveranceEventType_Id getId() {
		return (SeveranceEventType_Id) getAbstractId();
	}
}
