/*
 * Stand-in for the host framework: key of an alert type (CI_ALERT_TYPE.ALERT_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.alertType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class AlertType_Id extends StringId<AlertType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final AlertType_Id NULL = new AlertType_Id("");

	public AlertType_Id(String value) {
		super(value);
	}

	public AlertType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ALERT_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<AlertType> getEntityInterface() {
		return AlertType.class;
	}
}
