/*
 * Stand-in for the host framework: key of a display profile (CI_DISP_PROF.DISP_PROF_CD).
 */
package com.norritec.base.domain.common.displayProfile;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class DisplayProfile_Id extends StringId<DisplayProfile> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final DisplayProfile_Id NULL = new DisplayProfile_Id("");

	public DisplayProfile_Id(String value) {
		super(value);
	}

	public DisplayProfile_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "DISP_PROF_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<DisplayProfile> getEntityInterface() {
		return DisplayProfile.class;
	}
}
