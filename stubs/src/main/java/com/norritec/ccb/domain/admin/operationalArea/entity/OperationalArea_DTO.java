/*
 * Stand-in for the host framework: the values of an operational area, kept by property name.
 */
package com.norritec.ccb.domain.admin.operationalArea.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class OperationalArea_DTO extends AbstractDataTransferObject<OperationalArea> {

	public OperationalArea_Id getId() {
		return (OperationalArea_Id) getAbstractId();
	}
}
