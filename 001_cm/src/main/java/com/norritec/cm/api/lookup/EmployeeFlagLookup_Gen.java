package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Lookup base class for EmployeeFlag.
 */
public class EmployeeFlagLookup_Gen extends AbstractComponentLookup<EmployeeFlagLookup> {
	/**
	 * This value has a size of 1
	 */
	final private static int FIELD_SIZE = 1;

	/**
	 * Returns "EMP_FLG".  Used for accessing the database column for this field.
	 * @return The database column name for this field.
	 */
	@Override
	public String fieldName() {
		// Padded with trailing spaces to 30 characters, like the other lookup field names.
		return "EMP_FLG                       ";
	}
	/**
	 * Returns the size of a value of this type.
	 * Returns 1.
	 * @return The size of a value of this type.
	 */
	public int getFieldSize() {
		// Reports 1 although the codes in EmployeeFlagLookup are four characters wide; only their
		// first character is not a space.
		return FIELD_SIZE;
	}

	/**
	 * Returns true if the lookup value is "EmployeeFlagLookup.YES".
	 * @return True if the lookup value is "EmployeeFlagLookup.YES".
	 */
	public boolean isYes() {
		// isYes and isNo are both false before the constants are initialized.
		return this.getLookup().equals(EmployeeFlagLookup.constants.YES);
	}
	/**
	 * Returns true if the lookup value is "EmployeeFlagLookup.NO".
	 * @return True if the lookup value is "EmployeeFlagLookup.NO".
	 */
	public boolean isNo() {
		return this.getLookup().equals(EmployeeFlagLookup.constants.NO);
	}
}
