/*
 * Stand-in for the host framework: the rate engine (RateApplicationProcessor.Factory.newInstance()),
 * worked by RateApplicationProcessor_Impl.
 */
package com.norritec.ccb.domain.rate.common;

import com.norritec.ccb.domain.rate.data.RateApplicationProcessorData;

public interface RateApplicationProcessor {

	void applyRate(RateApplicationProcessorData data);

	public static class Factory {

		public static RateApplicationProcessor newInstance() {
			return new RateApplicationProcessor_Impl();
		}
	}
}
