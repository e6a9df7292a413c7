/*
 * Stand-in for the host framework: the values of an alert type, kept by property name.
 */
package com.norritec.ccb.domain.admin.alertType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class AlertType_DTO extends AbstractDataTransferObject<AlertType> {

	public AlertType_Id getId() {
		return (AlertType_Id) getAbstractId();
	}
}
