/*
 * Stand-in for the host framework: key of a tender control (CI_TNDR_CTL).
 */
package com.norritec.ccb.domain.payment.tenderControl.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class TenderControl_Id extends StringId<TenderControl> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final TenderControl_Id NULL = new TenderControl_Id("");

	public TenderControl_Id(String value) {
		super(value);
	}

	public TenderControl_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "TNDR_CTL_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<TenderControl> getEntityInterface() {
		return TenderControl.class;
	}
}
