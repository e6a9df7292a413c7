/*
 * Binds lookups to the TSTS_OPT_TYP_FLG field name. Each of the seven checks is answered with
 * equals between getLookup() and the matching TstsOptTypFlgLookup.constants field, which is read
 * fresh on every call.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class TstsOptTypFlgLookup_Gen extends AbstractComponentLookup<TstsOptTypFlgLookup> {

	@Override
	public String fieldName() {
		return "TSTS_OPT_TYP_FLG              ";
	}

	public boolean isPvvnlkioskpayment() {
		// Until constants.initialize() runs, the field compared here is null, so under the equals
		// contract this check returns false.
		return this.getLookup().equals(TstsOptTypFlgLookup.constants.PVVNLKIOSKPAYMENT);
	}

	public boolean isOfflinepayment() {
		return this.getLookup().equals(TstsOptTypFlgLookup.constants.OFFLINEPAYMENT);
	}

	public boolean isSbmpayment() {
		return this.getLookup().equals(TstsOptTypFlgLookup.constants.SBMPAYMENT);
	}

	public boolean isPuvnlkioskpayment() {
		return this.getLookup().equals(TstsOptTypFlgLookup.constants.PUVNLKIOSKPAYMENT);
	}

	public boolean isDvvnlkioskpayment() {
		return this.getLookup().equals(TstsOptTypFlgLookup.constants.DVVNLKIOSKPAYMENT);
	}

	public boolean isPrepaidPayment() {
		return this.getLookup().equals(TstsOptTypFlgLookup.constants.PREPAID_PAYMENT);
	}

	public boolean isMvvnlkioskpayment() {
		return this.getLookup().equals(TstsOptTypFlgLookup.constants.MVVNLKIOSKPAYMENT);
	}

}
