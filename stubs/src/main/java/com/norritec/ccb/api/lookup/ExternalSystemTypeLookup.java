/*
 * Stand-in for the host framework: the lookup of field EXT_SYS_TYP_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

public interface ExternalSystemTypeLookup extends com.norritec.base.api.lookup.ExternalSystemTypeLookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public ExternalSystemTypeLookup ANALYTICS_EXTRACT;
		public ExternalSystemTypeLookup BATCH_SCHEDULER;
		public ExternalSystemTypeLookup COLLECTION_SEV_WRITE_OFF;
		public ExternalSystemTypeLookup DATA_MANAGEMENT_OPTIONS;
		public ExternalSystemTypeLookup FIELDWORK_OPTIONS;
		public ExternalSystemTypeLookup FINANCIAL_TRANSACTION_OPTIONS;
		public ExternalSystemTypeLookup METER_MANAGEMENT_OPTIONS;
		public ExternalSystemTypeLookup ORDER_CONFIGURATION;
		public ExternalSystemTypeLookup OUTAGE_MANAGEMENT;
		public ExternalSystemTypeLookup OUTAGE_MANAGEMENT_N_M_S;
		public ExternalSystemTypeLookup OVERDUE_PROCESSING;
		public ExternalSystemTypeLookup TO_DO_CASE_OPTIONS;
		public ExternalSystemTypeLookup WORKFORCE_MANAGEMENT;

		public void initialize() {
			ANALYTICS_EXTRACT = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "ANLX");
			BATCH_SCHEDULER = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "BSCH");
			COLLECTION_SEV_WRITE_OFF = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "CSWO");
			DATA_MANAGEMENT_OPTIONS = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "DMO");
			FIELDWORK_OPTIONS = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "FWO");
			FINANCIAL_TRANSACTION_OPTIONS = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "FTO");
			METER_MANAGEMENT_OPTIONS = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "MMO");
			ORDER_CONFIGURATION = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "ORDC");
			OUTAGE_MANAGEMENT = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "OUTM");
			OUTAGE_MANAGEMENT_N_M_S = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "NMS");
			OVERDUE_PROCESSING = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "OVDP");
			TO_DO_CASE_OPTIONS = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "TDCS");
			WORKFORCE_MANAGEMENT = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "WFM");
		}
	}
}
