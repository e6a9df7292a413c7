/*
 * Stand-in for the host framework: key of a navigation option (CI_NAV_OPT.NAV_OPT_CD).
 */
package com.norritec.base.domain.common.navigationOption;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class NavigationOption_Id extends StringId<NavigationOption> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final NavigationOption_Id NULL = new NavigationOption_Id("");

	public NavigationOption_Id(String value) {
		super(value);
	}

	public NavigationOption_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "NAV_OPT_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<NavigationOption> getEntityInterface() {
		return NavigationOption.class;
	}
}
