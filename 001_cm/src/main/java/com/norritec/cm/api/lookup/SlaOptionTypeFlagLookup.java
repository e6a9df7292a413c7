package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * This class contains constant values for the CM_OPT_TYPE_FLG CHAR Field.
 */

public interface SlaOptionTypeFlagLookup extends Lookup {
	/**
	 * Constants for all the possible values for CM_OPT_TYPE_FLG Field.
	 */

	public static final Constants constants = new Constants();

	/**
	 * BRAD - Advice Request.
	 * @return true or false
	 */
	public boolean isBrADVPAYRQ();

	/**
	 * SREA - Estimated Account.
	 * @return true or false
	 */
	public boolean isSrEACC();

	/**
	 * SRFA - Failed Appointment.
	 * @return true or false
	 */
	public boolean isSrFAIL();

	/**
	 * BRBI - Incorrect Bill.
	 * @return true or false
	 */
	public boolean isBrBILLNRCV();

	/**
	 * BRCL - Checked by Club.
	 * @return true or false
	 */
	public boolean isBrCLDECLUB();

	/**
	 * BCDP - Paid Bill.
	 * @return true or false
	 */
	public boolean isBcDPBILL();

	/**
	 * SRTL - Landlord.
	 * @return true or false
	 */
	public boolean isSrTLPC();

	/**
	 * BCDA - Manually Applied Discount.
	 * @return true or false
	 */
	public boolean isBcDADISC();

	/**
	 * BRTR - Trust.
	 * @return true or false
	 */
	public boolean isBrTRUSTMR();

	/**
	 * Holds one lookup instance per CM_OPT_TYPE_FLG value. Every field is null until initialize()
	 * runs.
	 */
	public static class Constants {
		/**
		 * Lookup Value for BRAD - Advice Request.
		 */
		public SlaOptionTypeFlagLookup BR_A_D_V_P_A_Y_R_Q;

		/**
		 * Lookup Value for SREA - Estimated Account.
		 */
		public SlaOptionTypeFlagLookup SR_E_A_C_C;

		/**
		 * Lookup Value for SRFA - Failed Appointment.
		 */
		public SlaOptionTypeFlagLookup SR_F_A_I_L;

		/**
		 * Lookup Value for BRBI - Incorrect Bill.
		 */
		public SlaOptionTypeFlagLookup BR_B_I_L_L_N_R_C_V;

		/**
		 * Lookup Value for BRCL - Checked by Club.
		 */
		public SlaOptionTypeFlagLookup BR_C_L_D_E_C_L_U_B;

		/**
		 * Lookup Value for BCDP - Paid Bill.
		 */
		public SlaOptionTypeFlagLookup BC_D_P_B_I_L_L;

		/**
		 * Lookup Value for SRTL - Landlord.
		 */
		public SlaOptionTypeFlagLookup SR_T_L_P_C;

		/**
		 * Lookup Value for BCDA - Manually Applied Discount.
		 */
		public SlaOptionTypeFlagLookup BC_D_A_D_I_S_C;

		/**
		 * Lookup Value for BRTR - Trust.
		 */
		public SlaOptionTypeFlagLookup BR_T_R_U_S_T_M_R;

		/**
		 * Call LookupHelper getLookupInstance for each lookup constant to
		 * instantiate object
		 */

		public void initialize() {
			// These codes fill all four characters, so unlike the other lookups here they need no
			// trailing spaces. The constant names spell out the letters of the is-method names,
			// not the codes. BR_A_D_V_P_A_Y_R_Q, for example, holds "BRAD", so search by code
			// rather than by name. Each code should map to exactly one field, because equals
			// compares by value.
			BR_A_D_V_P_A_Y_R_Q = LookupHelper.getLookupInstance(
				SlaOptionTypeFlagLookup.class, "BRAD");
			SR_E_A_C_C = LookupHelper.getLookupInstance(
				SlaOptionTypeFlagLookup.class, "SREA");
			SR_F_A_I_L = LookupHelper.getLookupInstance(
				SlaOptionTypeFlagLookup.class, "SRFA");
			BR_B_I_L_L_N_R_C_V = LookupHelper.getLookupInstance(
				SlaOptionTypeFlagLookup.class, "BRBI");
			BR_C_L_D_E_C_L_U_B = LookupHelper.getLookupInstance(
				SlaOptionTypeFlagLookup.class, "BRCL");
			BC_D_P_B_I_L_L = LookupHelper.getLookupInstance(
				SlaOptionTypeFlagLookup.class, "BCDP");
			SR_T_L_P_C = LookupHelper.getLookupInstance(
				SlaOptionTypeFlagLookup.class, "SRTL");
			BC_D_A_D_I_S_C = LookupHelper.getLookupInstance(
				SlaOptionTypeFlagLookup.class, "BCDA");
			BR_T_R_U_S_T_M_R = LookupHelper.getLookupInstance(
				SlaOptionTypeFlagLookup.class, "BRTR");
		}
	}
}
