/*
 * Declares the abstract base of CmBillInformation on top of QueryPageMaintenance and names the
 * header and response fields its read method uses; STRUCTURE holds them and DEFAULTS is empty.
 */
package com.norritec.cm.domain.billRevision.businessService;

/** 
 * Class CmBillInformation_Gen has to be declared as abstract to prevent its instantiation. 
 */ 
abstract class CmBillInformation_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {
	public static interface STRUCTURE {
		static interface HEADER {
			/**
			 * Account id read from the page header; read reports Invalid Account ID when it
			 * resolves to no account.
			 */
			static com.norritec.base.support.service.constants.StringHeaderField ACCT_ID = new com.norritec.base.support.service.constants.StringHeaderField("ACCT_ID");
		}

		/**
		 * Due date of the newest completed bill; STOP_DT is derived from it.
		 */
		static com.norritec.base.support.service.constants.DateField BILLDUE_DT = new com.norritec.base.support.service.constants.DateField("BILLDUE_DT");
		static com.norritec.base.support.service.constants.DateField BILL_DT = new com.norritec.base.support.service.constants.DateField("BILL_DT");
		/**
		 * Value name of a service point status on the utility service agreement; with several
		 * points, the last one written wins.
		 */
		static com.norritec.base.support.service.constants.StringField BILL_STATUS = new com.norritec.base.support.service.constants.StringField("BILL_STATUS");
		/**
		 * Rebate from the PAYREB bill characteristic, or "0" when it is absent or blank.
		 */
		static com.norritec.base.support.service.constants.StringField CHAR_FLD1 = new com.norritec.base.support.service.constants.StringField("CHAR_FLD1");
		/**
		 * Total current charges returned by the CMGetCurrBillAmt business service.
		 */
		static com.norritec.base.support.service.constants.StringField CHAR_FLD2 = new com.norritec.base.support.service.constants.StringField("CHAR_FLD2");
		/**
		 * Current account balance, as text.
		 */
		static com.norritec.base.support.service.constants.StringField CHAR_FLD3 = new com.norritec.base.support.service.constants.StringField("CHAR_FLD3");
		
		/**
		 * Bill month and year joined with a slash.
		 */
		static com.norritec.base.support.service.constants.StringField CHAR_FLD5 = new com.norritec.base.support.service.constants.StringField("CHAR_FLD5");
		
		/**
		 * <p><cite>The lookup field CM_SER_STAT_FLG.</cite></p>
		 */ 
		static com.norritec.base.support.service.constants.layout001.LookupField<com.norritec.cm.api.lookup.ServiceStatusFlagLookup, com.norritec.cm.api.lookup.ServiceStatusFlagLookup> CM_SER_STAT_FLG = new com.norritec.base.support.service.constants.layout001.LookupField<com.norritec.cm.api.lookup.ServiceStatusFlagLookup, com.norritec.cm.api.lookup.ServiceStatusFlagLookup>("CM_SER_STAT_FLG");
		/**
		 * DESCR and CM_SER_STAT_FLG are filled only on the failure paths, with the reason text and
		 * the FAILURE flag.
		 */
		static com.norritec.base.support.service.constants.StringField DESCR = new com.norritec.base.support.service.constants.StringField("DESCR");
		/**
		 * Due date plus seven days.
		 */
		static com.norritec.base.support.service.constants.DateField STOP_DT = new com.norritec.base.support.service.constants.DateField("STOP_DT");
	}

	/** 
	 * Defaults Interface providing Default Values for this service. 
	 */ 
	public static interface DEFAULTS {
	}
}
