/*
 * Declares a twelve-valued lookup of billing options, each with an is-method, stored in a shared
 * Constants object. The object exists when the interface is loaded, but its fields are null until
 * initialize() runs. At that point, LookupHelper.getLookupInstance binds each field to an instance
 * for its code. Any use of the constants or of the is-methods that compare against them must come
 * after that call.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Billing Related Options
 *
 */
public interface BillRevisionOptionTypeFlagLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isBrAssessedUnitNT3();

	public boolean isBrAssessedUnitTOU3();

	public boolean isBrStatusFlag();

	public boolean isBrAssessedUnitKWH();

	public boolean isBrAssessedUnitNT2();

	public boolean isBrAssessedUnitTOU2();

	public boolean isBrAssessedUnitNT1();

	public boolean isBrAssessedUnitTOU1();

	public boolean isBrAssessedUnitKVAH();

	public boolean isBrAssessedUnitNT4();

	public boolean isBrAssessedUnitKW();

	public boolean isBrAssessedUnitKVA();

	public static class Constants {
		/**
		 * Constant names spell each letter of the unit apart with underscores, e.g.
		 * BR_ASSESSED_UNIT_K_V_A_H, while the matching is-method joins them as
		 * isBrAssessedUnitKVAH.
		 */
		public BillRevisionOptionTypeFlagLookup BR_ASSESSED_UNIT_N_T_3;
		public BillRevisionOptionTypeFlagLookup BR_ASSESSED_UNIT_T_O_U_3;
		public BillRevisionOptionTypeFlagLookup BR_STATUS_FLAG;
		public BillRevisionOptionTypeFlagLookup BR_ASSESSED_UNIT_K_W_H;
		public BillRevisionOptionTypeFlagLookup BR_ASSESSED_UNIT_N_T_2;
		public BillRevisionOptionTypeFlagLookup BR_ASSESSED_UNIT_T_O_U_2;
		public BillRevisionOptionTypeFlagLookup BR_ASSESSED_UNIT_N_T_1;
		public BillRevisionOptionTypeFlagLookup BR_ASSESSED_UNIT_T_O_U_1;
		public BillRevisionOptionTypeFlagLookup BR_ASSESSED_UNIT_K_V_A_H;
		public BillRevisionOptionTypeFlagLookup BR_ASSESSED_UNIT_N_T_4;
		public BillRevisionOptionTypeFlagLookup BR_ASSESSED_UNIT_K_W;
		public BillRevisionOptionTypeFlagLookup BR_ASSESSED_UNIT_K_V_A;

		/**
		 * Codes vary in length before padding: "TOU3", "BRST" and "KVAH" fill all four characters,
		 * while "N3  ", "KW  " and "KVA " are padded with trailing spaces. Because "KVA " and
		 * "KVAH" differ only in the last character, the padding is what tells them apart.
		 */
		public void initialize() {
			// The N-numbered and TOU-numbered codes are not listed in numeric order, so find an
			// entry by its code rather than by its position.
			BR_ASSESSED_UNIT_N_T_3 = LookupHelper.getLookupInstance(BillRevisionOptionTypeFlagLookup.class, "N3  ");
			BR_ASSESSED_UNIT_T_O_U_3 = LookupHelper.getLookupInstance(BillRevisionOptionTypeFlagLookup.class, "TOU3");
			BR_STATUS_FLAG = LookupHelper.getLookupInstance(BillRevisionOptionTypeFlagLookup.class, "BRST");
			BR_ASSESSED_UNIT_K_W_H = LookupHelper.getLookupInstance(BillRevisionOptionTypeFlagLookup.class, "KWH ");
			BR_ASSESSED_UNIT_N_T_2 = LookupHelper.getLookupInstance(BillRevisionOptionTypeFlagLookup.class, "N2  ");
			BR_ASSESSED_UNIT_T_O_U_2 = LookupHelper.getLookupInstance(BillRevisionOptionTypeFlagLookup.class, "TOU2");
			BR_ASSESSED_UNIT_N_T_1 = LookupHelper.getLookupInstance(BillRevisionOptionTypeFlagLookup.class, "N1  ");
			BR_ASSESSED_UNIT_T_O_U_1 = LookupHelper.getLookupInstance(BillRevisionOptionTypeFlagLookup.class, "TOU1");
			BR_ASSESSED_UNIT_K_V_A_H = LookupHelper.getLookupInstance(BillRevisionOptionTypeFlagLookup.class, "KVAH");
			BR_ASSESSED_UNIT_N_T_4 = LookupHelper.getLookupInstance(BillRevisionOptionTypeFlagLookup.class, "N4  ");
			BR_ASSESSED_UNIT_K_W = LookupHelper.getLookupInstance(BillRevisionOptionTypeFlagLookup.class, "KW  ");
			BR_ASSESSED_UNIT_K_V_A = LookupHelper.getLookupInstance(BillRevisionOptionTypeFlagLookup.class, "KVA ");
		}
	}
}
