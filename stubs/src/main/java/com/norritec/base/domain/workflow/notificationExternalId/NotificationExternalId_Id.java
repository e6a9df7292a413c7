/*
 * Stand-in for the host framework: key of a notification external id (CI_NT_XID.EXT_SYS_ID).
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class NotificationExternalId_Id extends StringId<NotificationExternalId> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final NotificationExternalId_Id NULL = new NotificationExternalId_Id("");

	public NotificationExternalId_Id(String value) {
		super(value);
	}

	public NotificationExternalId_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "EXT_SYS_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<NotificationExternalId> getEntityInterface() {
		return NotificationExternalId.class;
	}
}
