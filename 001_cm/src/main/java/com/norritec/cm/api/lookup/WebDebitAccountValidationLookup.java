/*
 * Declares a two-valued lookup, YES and NO, fetched with codes C1YS and C1NO into the shared
 * Constants object when initialize() runs; both fields stay null before then. isYes and isNo pair
 * with those fields and are answered in WebDebitAccountValidationLookup_Gen.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface WebDebitAccountValidationLookup extends Lookup {
	
	public final static Constants constants = new Constants();
	
	// Lookup instances, set when initialize() is called
	static class Constants {

		public com.norritec.cm.api.lookup.WebDebitAccountValidationLookup YES;

		public com.norritec.cm.api.lookup.WebDebitAccountValidationLookup NO;

		public void initialize() {
			this.YES = LookupHelper.getLookupInstance(WebDebitAccountValidationLookup.class, "C1YS");
			this.NO = LookupHelper.getLookupInstance(WebDebitAccountValidationLookup.class, "C1NO");
		}

	}
	
	boolean isYes();

	boolean isNo();

}
