/*
 * Stand-in for the host framework: key of a disconnect location (CI_DISC_LOC.DISCON_LOC_CD).
 */
package com.norritec.ccb.domain.admin.disconnectLocation.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class DisconnectLocation_Id extends StringId<DisconnectLocation> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final DisconnectLocation_Id NULL = new DisconnectLocation_Id("");

	public DisconnectLocation_Id(String value) {
		super(value);
	}

	public DisconnectLocation_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "DISCON_LOC_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<DisconnectLocation> getEntityInterface() {
		return DisconnectLocation.class;
	}
}
