/*
 * Implements BillRevisionOptionTypeFlagLookup's is-methods on AbstractComponentLookup. Each method
 * reads the current value with getLookup() and compares it by equals to one of the twelve shared
 * constants. Before the constants are initialized, every comparison target is null.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Billing Related Options
 *
 */
public class BillRevisionOptionTypeFlagLookup_Gen
	extends AbstractComponentLookup<BillRevisionOptionTypeFlagLookup> {

	/**
	 * The field name CMBR_OPT_TYP_FLG does not match the interface name, so this string, not the
	 * type name, is what identifies the field.
	 */
	public String fieldName() {
		return "CMBR_OPT_TYP_FLG              ";
	}
	
	/**
	 * Like every method below, this throws NullPointerException when getLookup() returns null
	 * instead of reporting false.
	 */
	public boolean isBrAssessedUnitNT3() {
		return getLookup().equals(BillRevisionOptionTypeFlagLookup.constants.BR_ASSESSED_UNIT_N_T_3);
	}
	
	public boolean isBrAssessedUnitTOU3() {
		return getLookup().equals(BillRevisionOptionTypeFlagLookup.constants.BR_ASSESSED_UNIT_T_O_U_3);
	}
	
	public boolean isBrStatusFlag() {
		return getLookup().equals(BillRevisionOptionTypeFlagLookup.constants.BR_STATUS_FLAG);
	}
	
	public boolean isBrAssessedUnitKWH() {
		return getLookup().equals(BillRevisionOptionTypeFlagLookup.constants.BR_ASSESSED_UNIT_K_W_H);
	}
	
	public boolean isBrAssessedUnitNT2() {
		return getLookup().equals(BillRevisionOptionTypeFlagLookup.constants.BR_ASSESSED_UNIT_N_T_2);
	}
	
	public boolean isBrAssessedUnitTOU2() {
		return getLookup().equals(BillRevisionOptionTypeFlagLookup.constants.BR_ASSESSED_UNIT_T_O_U_2);
	}
	
	public boolean isBrAssessedUnitNT1() {
		return getLookup().equals(BillRevisionOptionTypeFlagLookup.constants.BR_ASSESSED_UNIT_N_T_1);
	}
	
	public boolean isBrAssessedUnitTOU1() {
		return getLookup().equals(BillRevisionOptionTypeFlagLookup.constants.BR_ASSESSED_UNIT_T_O_U_1);
	}
	
	public boolean isBrAssessedUnitKVAH() {
		return getLookup().equals(BillRevisionOptionTypeFlagLookup.constants.BR_ASSESSED_UNIT_K_V_A_H);
	}
	
	public boolean isBrAssessedUnitNT4() {
		return getLookup().equals(BillRevisionOptionTypeFlagLookup.constants.BR_ASSESSED_UNIT_N_T_4);
	}
	
	public boolean isBrAssessedUnitKW() {
		return getLookup().equals(BillRevisionOptionTypeFlagLookup.constants.BR_ASSESSED_UNIT_K_W);
	}
	
	public boolean isBrAssessedUnitKVA() {
		return getLookup().equals(BillRevisionOptionTypeFlagLookup.constants.BR_ASSESSED_UNIT_K_V_A);
	}
}
