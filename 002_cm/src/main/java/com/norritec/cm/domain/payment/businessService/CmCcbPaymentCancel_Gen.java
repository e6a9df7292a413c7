/*
 * Declares the request header fields that CmCcbPaymentCancel reads and the single REMARK field it
 * returns. CmCcbPaymentCancel extends this class as a query page maintenance, and its read()
 * method uses these constants to pull its inputs.
 */
package com.norritec.cm.domain.payment.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.MoneyHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCcbPaymentCancel_Gen extends QueryPageMaintenance {
	public interface STRUCTURE {

		/**
		 * Input keys: the external reference, transmit and batch ids and the customer id are
		 * strings, the control total is money, and the accounting date is a date.
		 */
		public interface HEADER {
			public static final StringHeaderField EXT_TRANSMIT_ID = new StringHeaderField("EXT_TRANSMIT_ID");
			public static final StringHeaderField EXT_REFERENCE_ID = new StringHeaderField("EXT_REFERENCE_ID");
			public static final MoneyHeaderField TOT_TNDR_CTL_AMT = new MoneyHeaderField("TOT_TNDR_CTL_AMT");
			public static final StringHeaderField CUST_ID = new StringHeaderField("CUST_ID");
			public static final DateHeaderField ACCOUNTING_DT = new DateHeaderField("ACCOUNTING_DT");
			public static final StringHeaderField EXT_BATCH_ID = new StringHeaderField("EXT_BATCH_ID");
		}

		/**
		 * Result remark returned to the caller
		 */
		public static final StringField REMARK = new StringField("REMARK");
	}

	public interface DEFAULTS {
	}

}
