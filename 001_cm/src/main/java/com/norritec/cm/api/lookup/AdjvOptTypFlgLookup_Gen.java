/*
 * Implements AdjvOptTypFlgLookup's is-methods on AbstractComponentLookup. Each one tests equals
 * between getLookup() and one constant, so it needs the shared constants to have been initialized.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * ADJV_OPT_TYP_FLG
 *
 */
public class AdjvOptTypFlgLookup_Gen
	extends AbstractComponentLookup<AdjvOptTypFlgLookup> {

	/**
	 * This field name matches the interface's own descriptive comment and is returned with
	 * trailing spaces.
	 */
	public String fieldName() {
		return "ADJV_OPT_TYP_FLG              ";
	}
	
	/**
	 * Throws NullPointerException if getLookup() returns null. Otherwise, the result depends on
	 * how the held lookup's equals treats the constant.
	 */
	public boolean isMvvnlValidSATypForAdjustmentCreat() {
		return getLookup().equals(AdjvOptTypFlgLookup.constants.MVVNL_VALID_S_A_TYP_FOR_ADJUSTMENT_CREAT);
	}
	
	public boolean isPvvnlValidSATypForAdjustmentCreat() {
		return getLookup().equals(AdjvOptTypFlgLookup.constants.PVVNL_VALID_S_A_TYP_FOR_ADJUSTMENT_CREAT);
	}
	
	public boolean isPuvnlValidSATypForAdjustmentCreat() {
		return getLookup().equals(AdjvOptTypFlgLookup.constants.PUVNL_VALID_S_A_TYP_FOR_ADJUSTMENT_CREAT);
	}
	
	public boolean isDvvnlValidSATypForAdjustmentCreat() {
		return getLookup().equals(AdjvOptTypFlgLookup.constants.DVVNL_VALID_S_A_TYP_FOR_ADJUSTMENT_CREAT);
	}
}
