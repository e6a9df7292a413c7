/*
 * Declares the ACCT_ID header field read by CmOpenConsumerBillRevValidations and the CHAR_FLD1
 * output field that carries its S or F result.
 */
package com.norritec.cm.domain.billing.businessService;

abstract class CmOpenConsumerBillRevValidations_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {

	public interface STRUCTURE {

		public static interface HEADER {

			public static final com.norritec.base.support.service.constants.StringHeaderField ACCT_ID = new com.norritec.base.support.service.constants.StringHeaderField(
					"ACCT_ID");

		};

		public static final com.norritec.base.support.service.constants.StringField CHAR_FLD1 = new com.norritec.base.support.service.constants.StringField(
				"CHAR_FLD1");

	};

	public interface DEFAULTS {
	};

}
