/*
 * Extends the base name-type lookup with one extra value, fetched by code "ALTN", and re-exposes
 * the base values under this subtype. Its constants field hides the base interface's one, so
 * NameTypeLookup.constants here means this holder, and the base holder is reached by its full
 * name.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

public interface NameTypeLookup extends com.norritec.ccb.api.lookup.NameTypeLookup {
	static final public Constants constants = new Constants();
	static public class Constants {

		public NameTypeLookup NAME_HINDI;

		public NameTypeLookup PRIMARY;

		public NameTypeLookup FORMER;

		public NameTypeLookup ALTERNATE_REPRESENTATION;

		public NameTypeLookup ALIAS;

		public NameTypeLookup DOING_BUSINESS_AS;

		public NameTypeLookup LEGAL;

		//Initialize lookups
		public void initialize() {
			NAME_HINDI = LookupHelper.getLookupInstance(NameTypeLookup.class,"ALTN");
			// Each cast throws ClassCastException if the base constant is not also an instance of
			// this subtype. A base constant that is still null because the base holder was not yet
			// initialized is copied as null.
			PRIMARY = (NameTypeLookup) com.norritec.ccb.api.lookup.NameTypeLookup.constants.PRIMARY;
			FORMER = (NameTypeLookup) com.norritec.ccb.api.lookup.NameTypeLookup.constants.FORMER;
			ALTERNATE_REPRESENTATION = (NameTypeLookup) com.norritec.ccb.api.lookup.NameTypeLookup.constants.ALTERNATE_REPRESENTATION;
			ALIAS = (NameTypeLookup) com.norritec.ccb.api.lookup.NameTypeLookup.constants.ALIAS;
			DOING_BUSINESS_AS = (NameTypeLookup) com.norritec.ccb.api.lookup.NameTypeLookup.constants.DOING_BUSINESS_AS;
			LEGAL = (NameTypeLookup) com.norritec.ccb.api.lookup.NameTypeLookup.constants.LEGAL;
		}
	}

	public abstract boolean isNameHindi();
}
