/*
 * Stand-in for the host framework: the values of a notification external id, kept by property name.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class NotificationExternalId_DTO extends AbstractDataTransferObject<NotificationExternalId> {

	public NotificationExternalId_Id getId() {
		return (NotificationExternalId_Id) getAbstractId();
	}
}
