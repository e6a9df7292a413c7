/*
 * Declares a lookup type with 23 values and pairs each Constants field with a same-named is* test.
 * Constants is a single instance shared through the interface. Its fields are null until
 * initialize resolves each one from LookupHelper by a four-character code. WssSrLookup_Gen
 * compares against these fields, so initialize has to run before any test is asked.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface WssSrLookup extends Lookup {
	public static final Constants constants = new Constants();

	/**
	 * The fields are public and not final, so every assignment, by initialize or elsewhere,
	 * changes the reference that all comparisons use.
	 */
	public static class Constants {
		public WssSrLookup COT_WSS;

		public WssSrLookup DV_MTR_TST;

		public WssSrLookup CUST_RE_DISC;

		public WssSrLookup MV_MTR_SHFT;

		public WssSrLookup PU_MTR_SHFT;

		public WssSrLookup PV_MTR_SHFT;

		public WssSrLookup LOAD_ENHANCEMENT;

		public WssSrLookup PVMTRREP_WSS;

		public WssSrLookup BILLREV_WSS;

		public WssSrLookup DVMTRREP_WSS;

		public WssSrLookup CAT_CHANGE;

		public WssSrLookup MV_MTR_TST;

		public WssSrLookup PU_MTR_TST;

		public WssSrLookup MVMTRREP_WSS;

		public WssSrLookup PV_MTR_TST;

		public WssSrLookup CUST_DISCONNECTION_THROUGH_W_S_S;

		public WssSrLookup PUMTRREP_WSS;

		public WssSrLookup TRANSFER_CONN;

		public WssSrLookup CATCHNG_WSS;

		public WssSrLookup DV_MTR_SHFT;

		public WssSrLookup LDCHNG_WSS;

		public WssSrLookup BILL_REVISION;

		public WssSrLookup DATA_CORRECTION_THROUGH_W_S_S;

		/**
		 * All 23 codes here are distinct. Adding a value means adding a field, a line here, and a
		 * matching is* method in both this interface and WssSrLookup_Gen.
		 */
		public void initialize() {
			COT_WSS = LookupHelper.getLookupInstance(WssSrLookup.class, "COTW");
			DV_MTR_TST = LookupHelper.getLookupInstance(WssSrLookup.class, "DVTS");
			// Codes are not derived from field names: CUST_RE_DISC maps to CUST, for example. Look
			// entries up here rather than guessing a code.
			CUST_RE_DISC = LookupHelper.getLookupInstance(WssSrLookup.class, "CUST");
			MV_MTR_SHFT = LookupHelper.getLookupInstance(WssSrLookup.class, "MVMT");
			PU_MTR_SHFT = LookupHelper.getLookupInstance(WssSrLookup.class, "PUMT");
			PV_MTR_SHFT = LookupHelper.getLookupInstance(WssSrLookup.class, "PVMT");
			LOAD_ENHANCEMENT = LookupHelper.getLookupInstance(WssSrLookup.class, "LOAD");
			PVMTRREP_WSS = LookupHelper.getLookupInstance(WssSrLookup.class, "PVTW");
			BILLREV_WSS = LookupHelper.getLookupInstance(WssSrLookup.class, "BRWS");
			DVMTRREP_WSS = LookupHelper.getLookupInstance(WssSrLookup.class, "DMTW");
			CAT_CHANGE = LookupHelper.getLookupInstance(WssSrLookup.class, "CATC");
			MV_MTR_TST = LookupHelper.getLookupInstance(WssSrLookup.class, "MVTS");
			PU_MTR_TST = LookupHelper.getLookupInstance(WssSrLookup.class, "PUTS");
			MVMTRREP_WSS = LookupHelper.getLookupInstance(WssSrLookup.class, "MMTW");
			PV_MTR_TST = LookupHelper.getLookupInstance(WssSrLookup.class, "PVTS");
			CUST_DISCONNECTION_THROUGH_W_S_S = LookupHelper.getLookupInstance(WssSrLookup.class, "DIWS");
			PUMTRREP_WSS = LookupHelper.getLookupInstance(WssSrLookup.class, "PMTW");
			TRANSFER_CONN = LookupHelper.getLookupInstance(WssSrLookup.class, "TRCO");
			CATCHNG_WSS = LookupHelper.getLookupInstance(WssSrLookup.class, "CTCH");
			DV_MTR_SHFT = LookupHelper.getLookupInstance(WssSrLookup.class, "DVMT");
			LDCHNG_WSS = LookupHelper.getLookupInstance(WssSrLookup.class, "LDCH");
			// BILL_REVISION (BRCT) and BILLREV_WSS (BRWS) are separate values with separate codes.
			// The same holds for CAT_CHANGE (CATC) and CATCHNG_WSS (CTCH).
			BILL_REVISION = LookupHelper.getLookupInstance(WssSrLookup.class, "BRCT");
			DATA_CORRECTION_THROUGH_W_S_S = LookupHelper.getLookupInstance(WssSrLookup.class, "DCWS");
		}
	}

	/**
	 * Each declared test corresponds to one Constants field, and its name follows that field's
	 * name, so CUST_DISCONNECTION_THROUGH_W_S_S becomes isCustDisconnectionThroughWSS.
	 */
	public boolean isCotWss();

	public boolean isDvMtrTst();

	public boolean isCustReDisc();

	public boolean isMvMtrShft();

	public boolean isPuMtrShft();

	public boolean isPvMtrShft();

	public boolean isLoadEnhancement();

	public boolean isPvmtrrepWss();

	public boolean isBillrevWss();

	public boolean isDvmtrrepWss();

	public boolean isCatChange();

	public boolean isMvMtrTst();

	public boolean isPuMtrTst();

	public boolean isMvmtrrepWss();

	public boolean isPvMtrTst();

	public boolean isCustDisconnectionThroughWSS();

	public boolean isPumtrrepWss();

	public boolean isTransferConn();

	public boolean isCatchngWss();

	public boolean isDvMtrShft();

	public boolean isLdchngWss();

	public boolean isBillRevision();

	public boolean isDataCorrectionThroughWSS();

}
