/*
 * Stand-in for the host framework: the lookup of field CHAR_ENTITY_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CharacteristicEntityLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public CharacteristicEntityLookup BUNDLE;
		public CharacteristicEntityLookup BUNDLE_LOG;
		public CharacteristicEntityLookup BUSINESS_EVENT_LOG;
		public CharacteristicEntityLookup FACT;
		public CharacteristicEntityLookup FACT_LOG;
		public CharacteristicEntityLookup NOTIFICATION_DOWNLOAD;
		public CharacteristicEntityLookup NOTIFICATION_UPLOAD;
		public CharacteristicEntityLookup OBJECT_REVISION;
		public CharacteristicEntityLookup OBJECT_REVISION_LOG;
		public CharacteristicEntityLookup REPORT;
		public CharacteristicEntityLookup REQUEST_LOG;
		public CharacteristicEntityLookup TO_DO_ENTRY;
		public CharacteristicEntityLookup TO_DO_TYPE;
		public CharacteristicEntityLookup USER;

		public void initialize() {
			BUNDLE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "BNDL");
			BUNDLE_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "BNLG");
			BUSINESS_EVENT_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "BELG");
			FACT = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "FACT");
			FACT_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "FCLG");
			NOTIFICATION_DOWNLOAD = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "NTDL");
			NOTIFICATION_UPLOAD = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "NTUP");
			OBJECT_REVISION = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "OBRV");
			OBJECT_REVISION_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "ORLG");
			REPORT = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "RPT");
			REQUEST_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "RQLG");
			TO_DO_ENTRY = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "TDEN");
			TO_DO_TYPE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "TDTY");
			USER = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "USER");
		}
	}
}
