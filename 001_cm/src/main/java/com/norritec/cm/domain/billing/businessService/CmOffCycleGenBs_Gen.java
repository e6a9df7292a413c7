/*
 * Declares the header fields read by CmOffCycleGenBs (the account id, the amount in FLD_VAL1 and
 * the FLD_VAL2 already-generated marker) and its BILL_ID output field, on a QueryPageMaintenance
 * base whose read is overridden.
 */
package com.norritec.cm.domain.billing.businessService;

/**
 * 
 * Service to Genrate OffCycle Bill at Security Deposit SA
 *  
 * 
 **/
abstract class CmOffCycleGenBs_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {

	public interface STRUCTURE {

		public static interface HEADER {

			/**
			 * Any non-blank value in this field makes the service refuse to generate a bill.
			 */
			public static final com.norritec.base.support.service.constants.StringHeaderField FLD_VAL2 = new com.norritec.base.support.service.constants.StringHeaderField(
					"FLD_VAL2");

			public static final com.norritec.base.support.service.constants.StringHeaderField FLD_VAL1 = new com.norritec.base.support.service.constants.StringHeaderField(
					"FLD_VAL1");

			public static final com.norritec.base.support.service.constants.StringHeaderField ACCT_ID = new com.norritec.base.support.service.constants.StringHeaderField(
					"ACCT_ID");

		};

		public static final com.norritec.base.support.service.constants.StringField BILL_ID = new com.norritec.base.support.service.constants.StringField(
				"BILL_ID");

	};

	public interface DEFAULTS {
	};

}
