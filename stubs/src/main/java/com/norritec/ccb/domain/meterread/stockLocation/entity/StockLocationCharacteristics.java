/*
 * Stand-in for the host framework: the CI_STK_LOC_CHAR rows of a stock location (CI_STK_LOC) (its
 * key in CI_STK_LOC_CHAR).
 */
package com.norritec.ccb.domain.meterread.stockLocation.entity;

import com.norritec.base.api.SimpleEntityList;

public interface StockLocationCharacteristics extends SimpleEntityList<StockLocationCharacteristic> {

	public StockLocation getOwner();

	public StockLocationCharacteristic_DTO newChildDTO();
}
