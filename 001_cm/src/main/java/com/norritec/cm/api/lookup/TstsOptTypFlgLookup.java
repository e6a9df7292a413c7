/*
 * Declares a lookup type with seven values. Each value is fetched by code through LookupHelper
 * into a field of the shared Constants object when initialize() runs, and every field is null
 * before that call. The seven is* methods mirror those fields one to one, and
 * TstsOptTypFlgLookup_Gen answers them by comparing against these fields.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface TstsOptTypFlgLookup extends Lookup {

	public final static Constants constants = new Constants();

	// Lookup instances, set when initialize() is called
	static class Constants {

		public com.norritec.cm.api.lookup.TstsOptTypFlgLookup PVVNLKIOSKPAYMENT;

		public com.norritec.cm.api.lookup.TstsOptTypFlgLookup OFFLINEPAYMENT;

		public com.norritec.cm.api.lookup.TstsOptTypFlgLookup SBMPAYMENT;

		public com.norritec.cm.api.lookup.TstsOptTypFlgLookup PUVNLKIOSKPAYMENT;

		public com.norritec.cm.api.lookup.TstsOptTypFlgLookup DVVNLKIOSKPAYMENT;

		public com.norritec.cm.api.lookup.TstsOptTypFlgLookup PREPAID_PAYMENT;

		public com.norritec.cm.api.lookup.TstsOptTypFlgLookup MVVNLKIOSKPAYMENT;

		/**
		 * Every code here is three letters followed by a space, and that space is part of the code
		 * passed to LookupHelper. Running this again replaces all seven fields.
		 */
		public void initialize() {
			this.PVVNLKIOSKPAYMENT = LookupHelper
					.getLookupInstance(TstsOptTypFlgLookup.class, "KPV ");
			this.OFFLINEPAYMENT = LookupHelper
					.getLookupInstance(TstsOptTypFlgLookup.class, "OFF ");
			this.SBMPAYMENT = LookupHelper
					.getLookupInstance(TstsOptTypFlgLookup.class, "SBM ");
			this.PUVNLKIOSKPAYMENT = LookupHelper
					.getLookupInstance(TstsOptTypFlgLookup.class, "KPU ");
			this.DVVNLKIOSKPAYMENT = LookupHelper
					.getLookupInstance(TstsOptTypFlgLookup.class, "KDV ");
			this.PREPAID_PAYMENT = LookupHelper
					.getLookupInstance(TstsOptTypFlgLookup.class, "PRE ");
			this.MVVNLKIOSKPAYMENT = LookupHelper
					.getLookupInstance(TstsOptTypFlgLookup.class, "KMV ");
		}

	}

	boolean isPvvnlkioskpayment();

	boolean isOfflinepayment();

	boolean isSbmpayment();

	boolean isPuvnlkioskpayment();

	boolean isDvvnlkioskpayment();

	boolean isPrepaidPayment();

	boolean isMvvnlkioskpayment();

}
