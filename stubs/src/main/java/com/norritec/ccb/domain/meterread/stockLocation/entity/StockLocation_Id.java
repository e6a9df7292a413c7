/*
 * Stand-in for the host framework: key of a stock location (CI_STK_LOC).
 */
package com.norritec.ccb.domain.meterread.stockLocation.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class StockLocation_Id extends StringId<StockLocation> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final StockLocation_Id NULL = new StockLocation_Id("");

	public StockLocation_Id(String value) {
		super(value);
	}

	public StockLocation_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "STK_LOC_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<StockLocation> getEntityInterface() {
		return StockLocation.class;
	}
}
