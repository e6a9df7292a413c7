/*
 * Stand-in for the host framework: key of a manufacturer (CI_MFG.MFG_CD).
 */
package com.norritec.ccb.domain.admin.manufacturer.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Manufacturer_Id extends StringId<Manufacturer> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final Manufacturer_Id NULL = new Manufacturer_Id("");

	public Manufacturer_Id(String value) {
		super(value);
	}

	public Manufacturer_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "MFG_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Manufacturer> getEntityInterface() {
		return Manufacturer.class;
	}
}
