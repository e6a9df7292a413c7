/*
 * Stand-in for the host framework: the lookup of field EXT_SYS_TYP_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ExternalSystemTypeLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public ExternalSystemTypeLookup ACTIVITY_QUEUE_MANAGEMENT;
		public ExternalSystemTypeLookup APPLICATION_WORKBENCH;
		public ExternalSystemTypeLookup CUSTOM_LOOK_AND_FEEL;
		public ExternalSystemTypeLookup DATA_MASKING;
		public ExternalSystemTypeLookup EMAIL_CONFIGURATION;
		public ExternalSystemTypeLookup ENCRYPTION;
		public ExternalSystemTypeLookup GENERAL_SYSTEM_CONFIGURATION;
		public ExternalSystemTypeLookup MODULE_CONFIGURATION;
		public ExternalSystemTypeLookup ORACLE_HELP;
		public ExternalSystemTypeLookup SCHEMA_CONSTANTS;

		public void initialize() {
			ACTIVITY_QUEUE_MANAGEMENT = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "ACQM");
			APPLICATION_WORKBENCH = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "APWB");
			CUSTOM_LOOK_AND_FEEL = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "CULF");
			DATA_MASKING = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "DMSK");
			EMAIL_CONFIGURATION = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "EMLC");
			ENCRYPTION = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "ENCR");
			GENERAL_SYSTEM_CONFIGURATION = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "GSC");
			MODULE_CONFIGURATION = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "MODC");
			ORACLE_HELP = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "HELP");
			SCHEMA_CONSTANTS = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "SCHC");
		}
	}
}
