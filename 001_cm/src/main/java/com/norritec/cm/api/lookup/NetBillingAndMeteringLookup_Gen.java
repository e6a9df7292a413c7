/*
 * Backs the net billing and metering lookup. It names the field the value belongs to, and it
 * answers each of the seven option checks by comparing getLookup() with the matching entry in
 * NetBillingAndMeteringLookup.constants. Those entries must have been set by
 * Constants.initialize() beforehand.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class NetBillingAndMeteringLookup_Gen extends AbstractComponentLookup<NetBillingAndMeteringLookup> {

	@Override
	public String fieldName() {
		// The trailing spaces are kept as part of the returned name.
		return "NMBG_OPT_TYP_FLG              ";
	}

	/**
	 * True only when the held value equals this entry; the other six checks follow the same
	 * one-to-one pattern.
	 */
	public boolean isMeterTestingFee() {
		return getLookup().equals(NetBillingAndMeteringLookup.constants.METER_TESTING_FEE);
	}

	public boolean isProcessingFeeUptoThousand() {
		return getLookup().equals(NetBillingAndMeteringLookup.constants.PROCESSING_FEE_UPTO_THOUSAND);
	}

	public boolean isRegisteringFeeUptoThousand() {
		return getLookup().equals(NetBillingAndMeteringLookup.constants.REGISTERING_FEE_UPTO_THOUSAND);
	}

	public boolean isRegisteringFeeMoreThanThousand() {
		return getLookup().equals(NetBillingAndMeteringLookup.constants.REGISTERING_FEE_MORE_THAN_THOUSAND);
	}

	public boolean isProcessingFeeMoreThanThousand() {
		return getLookup().equals(NetBillingAndMeteringLookup.constants.PROCESSING_FEE_MORE_THAN_THOUSAND);
	}

	public boolean isRegisteringFeeUptoFifty() {
		return getLookup().equals(NetBillingAndMeteringLookup.constants.REGISTERING_FEE_UPTO_FIFTY);
	}

	public boolean isProcessingFeeUptoFifty() {
		return getLookup().equals(NetBillingAndMeteringLookup.constants.PROCESSING_FEE_UPTO_FIFTY);
	}

}
