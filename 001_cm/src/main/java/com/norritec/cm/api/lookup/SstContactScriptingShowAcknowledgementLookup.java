/*
 * Holds the NO and YES acknowledgement lookup values, fetched by code through LookupHelper, and
 * the _Gen class answers isNo and isYes by equality with them.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SstContactScriptingShowAcknowledgementLookup extends Lookup {

	public static class Constants {
		public SstContactScriptingShowAcknowledgementLookup NO;
		public SstContactScriptingShowAcknowledgementLookup YES;

		public void initialize(){
			NO = LookupHelper.getLookupInstance(SstContactScriptingShowAcknowledgementLookup.class, "C1NO");
			YES = LookupHelper.getLookupInstance(SstContactScriptingShowAcknowledgementLookup.class, "C1YS");
		}
	}

	/**
	 * Interface fields are implicitly static and final, so every caller shares this one instance,
	 * and initialize() fills in its fields.
	 */
	public static Constants constants = new Constants();

	public boolean isNo();

	public boolean isYes();

}
