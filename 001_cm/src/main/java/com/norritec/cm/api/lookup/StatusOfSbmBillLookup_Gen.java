package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Reports both the STATUS_SBM_FLG field name and a field size of 1, plus one equality check per
 * status constant.
 */
public class StatusOfSbmBillLookup_Gen
	extends AbstractComponentLookup<StatusOfSbmBillLookup> {

	/**
	 * The field size for StatusOfSbmBillLookup.
	 * <p>
	 * @see com.norritec.base.support.impl.AbstractComponentLookup#getFieldSize()
	 */
	private static final int FIELD_SIZE = 1;
	/**
	 * Returns the STATUS_SBM_FLG table field name for StatusOfSbmBillLookup.
	 * <p>
	 * @see com.norritec.base.support.impl.AbstractComponentLookup#fieldName()
	 */
	public String fieldName() {
		// STATUS_SBM_FLG is 14 characters, so 16 trailing spaces pad it to 30; the field size
		// above is separate from this padding.
		return "STATUS_SBM_FLG                ";
	}

	/**
	 * Returns the field size for StatusOfSbmBillLookup.
	 * <p>
	 * @see com.norritec.base.support.impl.AbstractComponentLookup#getFieldSize()
	 */
	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Indicates if the lookup instance equals the value 'INVALID_BILL'.
	 *
	 * @return boolean
	 */

	public boolean isInvalidBill() {
		// Each status check is an exact equality test against one constant; the constants stay
		// null until StatusOfSbmBillLookup.constants.initialize runs, and until then no check
		// matches.
		return this.getLookup().equals(StatusOfSbmBillLookup.constants.INVALID_BILL);
	}
	/**
	 * Indicates if the lookup instance equals the value 'ERROR'.
	 *
	 * @return boolean
	 */

	public boolean isError() {
		return this.getLookup().equals(StatusOfSbmBillLookup.constants.ERROR);
	}
	/**
	 * Indicates if the lookup instance equals the value 'PENDING'.
	 *
	 * @return boolean
	 */

	public boolean isPending() {
		return this.getLookup().equals(StatusOfSbmBillLookup.constants.PENDING);
	}
	/**
	 * Indicates if the lookup instance equals the value 'COMPLETED'.
	 *
	 * @return boolean
	 */

	public boolean isCompleted() {
		return this.getLookup().equals(StatusOfSbmBillLookup.constants.COMPLETED);
	}
	/**
	 * Indicates if the lookup instance equals the value 'DISCONNECTION_CASE'.
	 *
	 * @return boolean
	 */

	public boolean isDisconnectionCase() {
		return this.getLookup().equals(
			StatusOfSbmBillLookup.constants.DISCONNECTION_CASE);
	}
	/**
	 * Indicates if the lookup instance equals the value 'BILL_AFTER_DATE'.
	 *
	 * @return boolean
	 */

	public boolean isBillAfterDate() {
		return this.getLookup().equals(StatusOfSbmBillLookup.constants.BILL_AFTER_DATE);
	}
	/**
	 * Indicates if the lookup instance equals the value 'INVALID_METER'.
	 *
	 * @return boolean
	 */

	public boolean isInvalidMeter() {
		return this.getLookup().equals(StatusOfSbmBillLookup.constants.INVALID_METER);
	}
	/**
	 * Indicates if the lookup instance equals the value 'IN_PROGRESS'.
	 *
	 * @return boolean
	 */

	public boolean isInProgress() {
		return this.getLookup().equals(StatusOfSbmBillLookup.constants.IN_PROGRESS);
	}
	/**
	 * Indicates if the lookup instance equals the value 'TRANSFER_CASE'.
	 *
	 * @return boolean
	 */

	public boolean isTransferCase() {
		return this.getLookup().equals(StatusOfSbmBillLookup.constants.TRANSFER_CASE);
	}
	/**
	 * Indicates if the lookup instance equals the value 'INVALID_S_A'.
	 *
	 * @return boolean
	 */

	public boolean isInvalidSA() {
		// The constant is named INVALID_S_A while the method is isInvalidSA; both refer to the
		// code "S" plus three spaces.
		return this.getLookup().equals(StatusOfSbmBillLookup.constants.INVALID_S_A);
	}
	/**
	 * Indicates if the lookup instance equals the value 'REPLACEMENT_CASE'.
	 *
	 * @return boolean
	 */

	public boolean isReplacementCase() {
		return this.getLookup().equals(
			StatusOfSbmBillLookup.constants.REPLACEMENT_CASE);
	}
	/**
	 * Indicates if the lookup instance equals the value 'VARIANCE'.
	 *
	 * @return boolean
	 */

	public boolean isVariance() {
		return this.getLookup().equals(StatusOfSbmBillLookup.constants.VARIANCE);
	}
}
