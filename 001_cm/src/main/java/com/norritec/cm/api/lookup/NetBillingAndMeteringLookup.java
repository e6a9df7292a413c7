/*
 * Declares a lookup type for net billing and metering options. It has seven yes/no checks, one per
 * option value, and a shared Constants holder. That holder's seven fields are filled by
 * initialize() through LookupHelper, using one four-character code each. The entries stay null
 * until initialize() runs, so the checks in NetBillingAndMeteringLookup_Gen compare against real
 * values only after that call.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface NetBillingAndMeteringLookup extends Lookup {
	
	/**
	 * One shared holder, created when the interface loads; every check reads its option values
	 * through it.
	 */
	public static final Constants constants = new Constants();

	public boolean isMeterTestingFee();

	public boolean isProcessingFeeUptoThousand();

	public boolean isRegisteringFeeUptoThousand();

	public boolean isRegisteringFeeMoreThanThousand();

	public boolean isProcessingFeeMoreThanThousand();

	public boolean isRegisteringFeeUptoFifty();

	public boolean isProcessingFeeUptoFifty();

	public static class Constants {
		/**
		 * All seven fields are null until initialize() assigns them.
		 */
		public NetBillingAndMeteringLookup METER_TESTING_FEE;
		public NetBillingAndMeteringLookup PROCESSING_FEE_UPTO_THOUSAND;
		public NetBillingAndMeteringLookup REGISTERING_FEE_UPTO_THOUSAND;
		public NetBillingAndMeteringLookup REGISTERING_FEE_MORE_THAN_THOUSAND;
		public NetBillingAndMeteringLookup PROCESSING_FEE_MORE_THAN_THOUSAND;
		public NetBillingAndMeteringLookup REGISTERING_FEE_UPTO_FIFTY;
		public NetBillingAndMeteringLookup PROCESSING_FEE_UPTO_FIFTY;

		/**
		 * Each entry is fetched by passing the interface class plus its code to LookupHelper; the
		 * order of the assignments does not matter, since none reads another.
		 */
		public void initialize() {
			METER_TESTING_FEE = LookupHelper.getLookupInstance(NetBillingAndMeteringLookup.class, "MTFE");
			PROCESSING_FEE_UPTO_THOUSAND = LookupHelper.getLookupInstance(NetBillingAndMeteringLookup.class, "P100");
			REGISTERING_FEE_UPTO_THOUSAND = LookupHelper.getLookupInstance(NetBillingAndMeteringLookup.class, "R100");
			REGISTERING_FEE_MORE_THAN_THOUSAND = LookupHelper.getLookupInstance(NetBillingAndMeteringLookup.class,
					"RFMW");
			PROCESSING_FEE_MORE_THAN_THOUSAND = LookupHelper.getLookupInstance(NetBillingAndMeteringLookup.class,
					"PFMW");
			// The trailing space is part of the code passed in, keeping it four characters long
			// like the others.
			REGISTERING_FEE_UPTO_FIFTY = LookupHelper.getLookupInstance(NetBillingAndMeteringLookup.class, "R50 ");
			PROCESSING_FEE_UPTO_FIFTY = LookupHelper.getLookupInstance(NetBillingAndMeteringLookup.class, "P50 ");
		}
	}
}
