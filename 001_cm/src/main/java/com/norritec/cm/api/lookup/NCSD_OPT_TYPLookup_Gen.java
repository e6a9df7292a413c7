package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Wrapper over one NCSD_OPT_TYPLookup value. Each is* method compares the wrapped value with one
 * entry of NCSD_OPT_TYPLookup.constants, so adding a value needs both a constant there and a
 * method here. The methods are not in numeric order, and their order has no effect.
 */
public class NCSD_OPT_TYPLookup_Gen extends
		AbstractComponentLookup<NCSD_OPT_TYPLookup> {

	/**
	 * The returned name keeps its trailing spaces, so anything comparing it against a bare field
	 * name must trim it or use the same padded form.
	 */
	public String fieldName() {
		return "NCSD_OPT_TYP_FLG              ";
	}

	/**
	 * Returns true if the value of this field is SD21.
	 */
	public boolean isSD21() {
		// If getLookup() returns null, this call throws NullPointerException rather than returning
		// false. If the constants were never initialized, the argument is null and, by the equals
		// contract, the result is false. The same holds for every is* method below.
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SD21);
	}

	/**
	 * Returns true if the value of this field is SD22.
	 */
	public boolean isSD22() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SD22);
	}

	/**
	 * Returns true if the value of this field is SD20.
	 */
	public boolean isSD20() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SD20);
	}

	/**
	 * Returns true if the value of this field is SD25.
	 */
	public boolean isSD25() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SD25);
	}

	/**
	 * Returns true if the value of this field is SD23.
	 */
	public boolean isSD23() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SD23);
	}

	/**
	 * Returns true if the value of this field is SD24.
	 */
	public boolean isSD24() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SD24);
	}

	/**
	 * Returns true if the value of this field is SDC2.
	 */
	public boolean isSDC2() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SDC2);
	}

	/**
	 * Returns true if the value of this field is SDC3.
	 */
	public boolean isSDC3() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SDC3);
	}

	/**
	 * Returns true if the value of this field is SDC1.
	 */
	public boolean isSDC1() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SDC1);
	}

	/**
	 * Returns true if the value of this field is SDC6.
	 */
	public boolean isSDC6() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SDC6);
	}

	/**
	 * Returns true if the value of this field is SDC7.
	 */
	public boolean isSDC7() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SDC7);
	}

	/**
	 * Returns true if the value of this field is SDC4.
	 */
	public boolean isSDC4() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SDC4);
	}

	/**
	 * Returns true if the value of this field is SDC5.
	 */
	public boolean isSDC5() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SDC5);
	}

	/**
	 * Returns true if the value of this field is SDC8.
	 */
	public boolean isSDC8() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SDC8);
	}

	/**
	 * Returns true if the value of this field is SDC9.
	 */
	public boolean isSDC9() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SDC9);
	}

	/**
	 * Returns true if the value of this field is SD10.
	 */
	public boolean isSD10() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SD10);
	}

	/**
	 * Returns true if the value of this field is SD11.
	 */
	public boolean isSD11() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SD11);
	}

	/**
	 * Returns true if the value of this field is SD14.
	 */
	public boolean isSD14() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SD14);
	}

	/**
	 * Returns true if the value of this field is SD15.
	 */
	public boolean isSD15() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SD15);
	}

	/**
	 * Returns true if the value of this field is SD12.
	 */
	public boolean isSD12() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SD12);
	}

	/**
	 * Returns true if the value of this field is SD13.
	 */
	public boolean isSD13() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SD13);
	}

	/**
	 * Returns true if the value of this field is SD18.
	 */
	public boolean isSD18() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SD18);
	}

	/**
	 * Returns true if the value of this field is SD19.
	 */
	public boolean isSD19() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SD19);
	}

	/**
	 * Returns true if the value of this field is SD16.
	 */
	public boolean isSD16() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SD16);
	}

	/**
	 * Returns true if the value of this field is SD17.
	 */
	public boolean isSD17() {
		return ((NCSD_OPT_TYPLookup) getLookup()).equals(NCSD_OPT_TYPLookup.constants.SD17);
	}
}
