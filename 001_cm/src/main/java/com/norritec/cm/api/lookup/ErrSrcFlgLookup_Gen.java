package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Lookup base class for ErrSrcFlg.
 */
public class ErrSrcFlgLookup_Gen extends AbstractComponentLookup<ErrSrcFlgLookup> {
	/**
	 * This value has a size of 1
	 */
	final private static int FIELD_SIZE = 1;

	/**
	 * Returns "ERR_SRC_FLG".  Used for accessing the database column for this field.
	 * @return The database column name for this field.
	 */
	@Override
	public String fieldName() {
		// Padded with trailing spaces to 30 characters; trim before comparing with the bare name.
		return "ERR_SRC_FLG                   ";
	}
	/**
	 * Returns the size of a value of this type.
	 * Returns 1.
	 * @return The size of a value of this type.
	 */
	public int getFieldSize() {
		// 1 matches the single non-space character of the B, F and D codes, which are still passed
		// as four-character strings.
		return FIELD_SIZE;
	}

	/**
	 * Returns true if the lookup value is "ErrSrcFlgLookup.BILL_VALIDATION".
	 * @return True if the lookup value is "ErrSrcFlgLookup.BILL_VALIDATION".
	 */
	public boolean isBillValidation() {
		// Relies on ErrSrcFlgLookup.constants being initialized. Before that BILL_VALIDATION is
		// null and this check never matches.
		return this.getLookup().equals(ErrSrcFlgLookup.constants.BILL_VALIDATION);
	}
	/**
	 * Returns true if the lookup value is "ErrSrcFlgLookup.FILE_VALIDATION".
	 * @return True if the lookup value is "ErrSrcFlgLookup.FILE_VALIDATION".
	 */
	public boolean isFileValidation() {
		return this.getLookup().equals(ErrSrcFlgLookup.constants.FILE_VALIDATION);
	}
	/**
	 * Returns true if the lookup value is "ErrSrcFlgLookup.DATA_VALIDATION".
	 * @return True if the lookup value is "ErrSrcFlgLookup.DATA_VALIDATION".
	 */
	public boolean isDataValidation() {
		return this.getLookup().equals(ErrSrcFlgLookup.constants.DATA_VALIDATION);
	}
}
