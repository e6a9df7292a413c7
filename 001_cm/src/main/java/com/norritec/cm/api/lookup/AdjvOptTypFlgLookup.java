/*
 * Declares a lookup with four values, each with a matching is-method. The values are kept in a
 * Constants object shared by every user of the interface. Its fields remain null until
 * initialize() binds each one through LookupHelper.getLookupInstance to a four-character code.
 * Anything comparing against these constants must therefore run after initialization.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * ADJV_OPT_TYP_FLG
 *
 */
public interface AdjvOptTypFlgLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isMvvnlValidSATypForAdjustmentCreat();

	public boolean isPvvnlValidSATypForAdjustmentCreat();

	public boolean isPuvnlValidSATypForAdjustmentCreat();

	public boolean isDvvnlValidSATypForAdjustmentCreat();

	public static class Constants {
		public AdjvOptTypFlgLookup MVVNL_VALID_S_A_TYP_FOR_ADJUSTMENT_CREAT;
		public AdjvOptTypFlgLookup PVVNL_VALID_S_A_TYP_FOR_ADJUSTMENT_CREAT;
		public AdjvOptTypFlgLookup PUVNL_VALID_S_A_TYP_FOR_ADJUSTMENT_CREAT;
		public AdjvOptTypFlgLookup DVVNL_VALID_S_A_TYP_FOR_ADJUSTMENT_CREAT;

		/**
		 * Each code is exactly four characters. The constant names are long while their codes are
		 * short, e.g. MVVNL_VALID_S_A_TYP_FOR_ADJUSTMENT_CREAT maps to "MVSA", so look here to
		 * connect the two.
		 */
		public void initialize() {
			MVVNL_VALID_S_A_TYP_FOR_ADJUSTMENT_CREAT = LookupHelper.getLookupInstance(AdjvOptTypFlgLookup.class, "MVSA");
			PVVNL_VALID_S_A_TYP_FOR_ADJUSTMENT_CREAT = LookupHelper.getLookupInstance(AdjvOptTypFlgLookup.class, "PVSA");
			PUVNL_VALID_S_A_TYP_FOR_ADJUSTMENT_CREAT = LookupHelper.getLookupInstance(AdjvOptTypFlgLookup.class, "PUSA");
			DVVNL_VALID_S_A_TYP_FOR_ADJUSTMENT_CREAT = LookupHelper.getLookupInstance(AdjvOptTypFlgLookup.class, "DVSA");
		}
	}
}
