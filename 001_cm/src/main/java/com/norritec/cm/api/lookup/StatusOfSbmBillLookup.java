/*
 * Defines twelve status values for an SBM bill, each fetched through LookupHelper from a
 * one-letter code padded with three spaces. StatusOfSbmBillLookup_Gen implements the isX
 * predicates by comparing its current lookup with these shared instances, and it reports a field
 * size of 1. Callers must run Constants.initialize() before relying on the predicates, because
 * every field is null until then.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface StatusOfSbmBillLookup extends Lookup {

	/**
	 * The fields are public and not final, and each call to initialize() reassigns all of them
	 * from LookupHelper.
	 */
	public static class Constants {
		public StatusOfSbmBillLookup INVALID_BILL;
		public StatusOfSbmBillLookup ERROR;
		public StatusOfSbmBillLookup PENDING;
		public StatusOfSbmBillLookup COMPLETED;
		public StatusOfSbmBillLookup DISCONNECTION_CASE;
		public StatusOfSbmBillLookup BILL_AFTER_DATE;
		public StatusOfSbmBillLookup INVALID_METER;
		public StatusOfSbmBillLookup IN_PROGRESS;
		public StatusOfSbmBillLookup TRANSFER_CASE;
		public StatusOfSbmBillLookup INVALID_S_A;
		public StatusOfSbmBillLookup REPLACEMENT_CASE;
		public StatusOfSbmBillLookup VARIANCE;

		/**
		 * Each code is a different single letter, so the first character alone tells the values
		 * apart. INVALID_BILL maps to "B" and BILL_AFTER_DATE to "H", not to their initials.
		 */
		public void initialize(){
			INVALID_BILL = LookupHelper.getLookupInstance(StatusOfSbmBillLookup.class, "B   ");
			ERROR = LookupHelper.getLookupInstance(StatusOfSbmBillLookup.class, "E   ");
			PENDING = LookupHelper.getLookupInstance(StatusOfSbmBillLookup.class, "P   ");
			COMPLETED = LookupHelper.getLookupInstance(StatusOfSbmBillLookup.class, "C   ");
			DISCONNECTION_CASE = LookupHelper.getLookupInstance(StatusOfSbmBillLookup.class, "D   ");
			BILL_AFTER_DATE = LookupHelper.getLookupInstance(StatusOfSbmBillLookup.class, "H   ");
			INVALID_METER = LookupHelper.getLookupInstance(StatusOfSbmBillLookup.class, "M   ");
			IN_PROGRESS = LookupHelper.getLookupInstance(StatusOfSbmBillLookup.class, "I   ");
			TRANSFER_CASE = LookupHelper.getLookupInstance(StatusOfSbmBillLookup.class, "T   ");
			INVALID_S_A = LookupHelper.getLookupInstance(StatusOfSbmBillLookup.class, "S   ");
			REPLACEMENT_CASE = LookupHelper.getLookupInstance(StatusOfSbmBillLookup.class, "R   ");
			VARIANCE = LookupHelper.getLookupInstance(StatusOfSbmBillLookup.class, "V   ");
		}
	}

	public static Constants constants = new Constants();

	public boolean isInvalidBill();

	public boolean isError();

	public boolean isPending();

	public boolean isCompleted();

	public boolean isDisconnectionCase();

	public boolean isBillAfterDate();

	public boolean isInvalidMeter();

	public boolean isInProgress();

	public boolean isTransferCase();

	public boolean isInvalidSA();

	public boolean isReplacementCase();

	public boolean isVariance();

}
