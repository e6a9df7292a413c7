/*
 * Adds a faulty check comparing this lookup's value with MeterStatusLookup's FAULTY constant.
 */
package com.norritec.cm.api.lookup;

public class MeterStatusLookup_Gen
		extends
			com.norritec.ccb.api.lookup.MeterStatusLookup_Gen {

	public boolean isFaulty() {
		return this.getLookup().equals(MeterStatusLookup.constants.FAULTY);
	}

}
