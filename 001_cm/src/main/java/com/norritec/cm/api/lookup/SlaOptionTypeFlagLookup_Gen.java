package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Binds SlaOptionTypeFlagLookup to its table field and offers one equality check per constant in
 * SlaOptionTypeFlagLookup.constants.
 */
public class SlaOptionTypeFlagLookup_Gen
	extends AbstractComponentLookup<SlaOptionTypeFlagLookup> {

	/**
	 * Returns the SLA_OPT_TYP_FLG table field name for SlaOptionTypeFlagLookup.
	 * <p>
	 * @see com.norritec.base.support.impl.AbstractComponentLookup#fieldName()
	 */
	public String fieldName() {
		// The name is padded with trailing spaces to 30 characters, the width every field name
		// here uses; trimming it changes the returned value.
		return "SLA_OPT_TYP_FLG               ";
	}

	/**
	 * Indicates if the lookup instance equals the value 'BR_A_D_V_P_A_Y_R_Q'.
	 *
	 * @return boolean
	 */

	public boolean isBrADVPAYRQ() {
		// The constant is read at call time, so it is null until SlaOptionTypeFlagLookup.constants
		// has been initialized, and until then this check cannot match.
		return this.getLookup().equals(
			SlaOptionTypeFlagLookup.constants.BR_A_D_V_P_A_Y_R_Q);
	}
	/**
	 * Indicates if the lookup instance equals the value 'SR_E_A_C_C'.
	 *
	 * @return boolean
	 */

	public boolean isSrEACC() {
		return this.getLookup().equals(SlaOptionTypeFlagLookup.constants.SR_E_A_C_C);
	}
	/**
	 * Indicates if the lookup instance equals the value 'SR_F_A_I_L'.
	 *
	 * @return boolean
	 */

	public boolean isSrFAIL() {
		return this.getLookup().equals(SlaOptionTypeFlagLookup.constants.SR_F_A_I_L);
	}
	/**
	 * Indicates if the lookup instance equals the value 'BR_B_I_L_L_N_R_C_V'.
	 *
	 * @return boolean
	 */

	public boolean isBrBILLNRCV() {
		return this.getLookup().equals(
			SlaOptionTypeFlagLookup.constants.BR_B_I_L_L_N_R_C_V);
	}
	/**
	 * Indicates if the lookup instance equals the value 'BR_C_L_D_E_C_L_U_B'.
	 *
	 * @return boolean
	 */

	public boolean isBrCLDECLUB() {
		return this.getLookup().equals(
			SlaOptionTypeFlagLookup.constants.BR_C_L_D_E_C_L_U_B);
	}
	/**
	 * Indicates if the lookup instance equals the value 'BC_D_P_B_I_L_L'.
	 *
	 * @return boolean
	 */

	public boolean isBcDPBILL() {
		return this.getLookup().equals(SlaOptionTypeFlagLookup.constants.BC_D_P_B_I_L_L);
	}
	/**
	 * Indicates if the lookup instance equals the value 'SR_T_L_P_C'.
	 *
	 * @return boolean
	 */

	public boolean isSrTLPC() {
		return this.getLookup().equals(SlaOptionTypeFlagLookup.constants.SR_T_L_P_C);
	}
	/**
	 * Indicates if the lookup instance equals the value 'BC_D_A_D_I_S_C'.
	 *
	 * @return boolean
	 */

	public boolean isBcDADISC() {
		return this.getLookup().equals(SlaOptionTypeFlagLookup.constants.BC_D_A_D_I_S_C);
	}
	/**
	 * Indicates if the lookup instance equals the value 'BR_T_R_U_S_T_M_R'.
	 *
	 * @return boolean
	 */

	public boolean isBrTRUSTMR() {
		return this.getLookup().equals(
			SlaOptionTypeFlagLookup.constants.BR_T_R_U_S_T_M_R);
	}
}
