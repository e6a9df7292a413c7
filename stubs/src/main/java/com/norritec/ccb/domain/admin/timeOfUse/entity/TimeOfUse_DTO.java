/*
 * Stand-in for the host framework: the values of a time of use, kept by property name.
 */
package com.norritec.ccb.domain.admin.timeOfUse.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class TimeOfUse_DTO extends AbstractDataTransferObject<TimeOfUse> {

	public TimeOfUse_Id getId() {
		return (TimeOfUse_Id) getAbstractId();
	}
}
