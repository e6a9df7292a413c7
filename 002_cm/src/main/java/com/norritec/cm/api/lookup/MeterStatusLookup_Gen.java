package com.norritec.cm.api.lookup;

/**
 * CM Meter Status.
 */
public class MeterStatusLookup_Gen extends
	com.norritec.ccb.api.lookup.MeterStatusLookup_Gen implements MeterStatusLookup {

	/**
	 * Narrows the return to the cm interface so isFaulty is reachable without a cast.
	 */
	@Override
	@Deprecated
	protected MeterStatusLookup getLookup() {
		return this;
	}

	/**
	 * Returns true if this instance is FAULTY
	 */
	public boolean isFaulty() {
		return this.equals(MeterStatusLookup.constants.FAULTY);
	}
}
