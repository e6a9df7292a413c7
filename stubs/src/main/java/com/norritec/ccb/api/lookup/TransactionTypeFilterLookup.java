/*
 * Stand-in for the host framework: the lookup of field TXN_TYPE_FILTER_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface TransactionTypeFilterLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public TransactionTypeFilterLookup BILL;
		public TransactionTypeFilterLookup CREDIT_NOTE;
		public TransactionTypeFilterLookup PAYMENT;

		public void initialize() {
			BILL = LookupHelper.getLookupInstance(TransactionTypeFilterLookup.class, "B");
			CREDIT_NOTE = LookupHelper.getLookupInstance(TransactionTypeFilterLookup.class, "C");
			PAYMENT = LookupHelper.getLookupInstance(TransactionTypeFilterLookup.class, "P");
		}
	}
}
