/*
 * Declares a six-value lookup type and one shared Constants holder. Its fields stay null until
 * initialize fills each of them from LookupHelper by a four-character code.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface WssCCLookup extends Lookup {
	public static final Constants constants = new Constants();

	public static class Constants {
		public WssCCLookup DV_MTR_REP;

		public WssCCLookup SR_FAIL;

		public WssCCLookup BC_DP_BILL;

		public WssCCLookup PU_MTR_REP;

		public WssCCLookup MV_MTR_REP;

		public WssCCLookup PV_MTR_REP;

		/**
		 * This must run before any is* comparison, because until then every field is null. The
		 * fields are public and not final, so calling this again, or assigning a field, changes
		 * what later comparisons see.
		 */
		public void initialize() {
			DV_MTR_REP = LookupHelper.getLookupInstance(WssCCLookup.class, "DVRE");
			SR_FAIL = LookupHelper.getLookupInstance(WssCCLookup.class, "SRFL");
			BC_DP_BILL = LookupHelper.getLookupInstance(WssCCLookup.class, "BCDB");
			PU_MTR_REP = LookupHelper.getLookupInstance(WssCCLookup.class, "PURE");
			MV_MTR_REP = LookupHelper.getLookupInstance(WssCCLookup.class, "MVRE");
			PV_MTR_REP = LookupHelper.getLookupInstance(WssCCLookup.class, "PVRE");
		}
	}

	public boolean isDvMtrRep();

	public boolean isSrFail();

	public boolean isBcDpBill();

	public boolean isPuMtrRep();

	public boolean isMvMtrRep();

	public boolean isPvMtrRep();

}
