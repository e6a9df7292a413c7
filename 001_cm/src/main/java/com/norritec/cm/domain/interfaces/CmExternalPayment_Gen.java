/*
 * Declares the field constants for a query page maintenance service on external payments. The body
 * has one field, CM_WK_RESP, under STRUCTURE, and the input header fields sit under
 * STRUCTURE.HEADER. Each constant wraps its field name string in a typed holder, and the class has
 * no methods or state. CmExternalPaymentRevised_Gen repeats all of these and adds character and
 * description fields, so a name or type changed here is not reflected there.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.CurrencyHeaderField;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.DateTimeHeaderField;
import com.norritec.base.support.service.constants.MoneyHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

///////////////////////////////////////////////////////////////////////////////////////////////////////Generated Warning - Do Not Manually Edit this Class.///////////////////////////////////////////////////////////////////////////////////////////////////
abstract class CmExternalPayment_Gen extends QueryPageMaintenance{
	/**
	 * Left empty: the service declares no defaults.
	 */
	public interface DEFAULTS {

	}

	public interface STRUCTURE{


		/**
		 * This is the only body-level field, whereas the revised variant adds four more.
		 */
		StringField 			CM_WK_RESP = new StringField("CM_WK_RESP");


		interface HEADER{

			StringHeaderField 				EXT_SOURCE_ID = new StringHeaderField("EXT_SOURCE_ID");
			StringHeaderField 				EXT_TRANSMIT_ID = new StringHeaderField("EXT_TRANSMIT_ID");
			/**
			 * TRANSMIT_DTTM carries a date and time, whereas ACCOUNTING_DT is date-only.
			 */
			DateTimeHeaderField 			TRANSMIT_DTTM = new DateTimeHeaderField("TRANSMIT_DTTM");
			CurrencyHeaderField 			CURRENCY_CD = new CurrencyHeaderField("CURRENCY_CD");
			MoneyHeaderField 				TOT_TNDR_CTL_AMT = new MoneyHeaderField("TOT_TNDR_CTL_AMT");
			StringHeaderField 				EXT_BATCH_ID = new StringHeaderField("EXT_BATCH_ID");
			StringHeaderField 				EXT_REFERENCE_ID = new StringHeaderField("EXT_REFERENCE_ID");
			DateHeaderField 				ACCOUNTING_DT = new DateHeaderField("ACCOUNTING_DT");
			StringHeaderField 				TENDER_TYPE_CD = new StringHeaderField("TENDER_TYPE_CD");
			StringHeaderField 				CUST_ID = new StringHeaderField("CUST_ID");
			StringHeaderField 				MICR_ID = new StringHeaderField("MICR_ID");
			StringHeaderField 				NAME1 = new StringHeaderField("NAME1");
			StringHeaderField 				CHECK_NBR = new StringHeaderField("CHECK_NBR");
			StringHeaderField 				MATCH_TYPE_CD = new StringHeaderField("MATCH_TYPE_CD");
			StringHeaderField 				MATCH_VALUE = new StringHeaderField("MATCH_VALUE");
			//// adhoc todo case data
			StringHeaderField 				CHAR_TYPE_CD = new StringHeaderField("CHAR_TYPE_CD");
			/**
			 * SEQ_NUM is typed as a big integer, and every other header field here is a string,
			 * date, date-time, currency or money field.
			 */
			BigIntegerHeaderField 			SEQ_NUM = new BigIntegerHeaderField("SEQ_NUM");
			StringHeaderField 				ADHOC_CHAR_VAL = new StringHeaderField("ADHOC_CHAR_VAL");




		}

	}


}
