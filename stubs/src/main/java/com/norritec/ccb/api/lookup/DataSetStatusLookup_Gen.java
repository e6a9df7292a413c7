/*
 * Stand-in for the host framework: answers the checks of a value of DataSetStatusLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DataSetStatusLookup_Gen extends AbstractComponentLookup<DataSetStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "DATA_SET_STATUS_FLG";
	}

	public boolean isError() {
		return getLookup().equals(DataSetStatusLookup.constants.ERROR);
	}
}
