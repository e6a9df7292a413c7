/*
 * Declares the named field constants for a query page maintenance service on external payment
 * data. Body fields sit under STRUCTURE and input header fields under STRUCTURE.HEADER. Each
 * constant wraps its field name string in a typed holder: string, date, date-time, currency, money
 * or big integer. The class holds no methods or state. It repeats every header field of
 * CmExternalPayment_Gen and adds CHAR_FLD1 to CHAR_FLD3 in the header and CHAR_FLD4 to CHAR_FLD6
 * and DESCR in the body.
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
abstract class CmExternalPaymentRevised_Gen extends QueryPageMaintenance{
	/**
	 * Empty, so this service declares no default values.
	 */
	public interface DEFAULTS {

	}

	/**
	 * In CmFetchCaseCharsBs, constants of this kind are written into the output DataElement with
	 * put, while HEADER constants are read with getInputHeader().get.
	 */
	public interface STRUCTURE{


		/////CHAR Fields
		StringField 			CHAR_FLD4 = new StringField("CHAR_FLD4");
		StringField 			CHAR_FLD5 = new StringField("CHAR_FLD5");
		StringField 			CHAR_FLD6 = new StringField("CHAR_FLD6");
		StringField 			CM_WK_RESP = new StringField("CM_WK_RESP");
		StringField 			DESCR = new StringField("DESCR");


		/**
		 * Constants in nested interfaces are implicitly public static final, so each one is
		 * created once when HEADER is initialised and is shared by every user.
		 */
		interface HEADER{

			/////CHAR Fields
			
			StringHeaderField 			    CHAR_FLD3 = new StringHeaderField("CHAR_FLD3");
			StringHeaderField 			    CHAR_FLD2 = new StringHeaderField("CHAR_FLD2");
			StringHeaderField 			    CHAR_FLD1 = new StringHeaderField("CHAR_FLD1");

			StringHeaderField 				EXT_SOURCE_ID = new StringHeaderField("EXT_SOURCE_ID");
			StringHeaderField 				EXT_TRANSMIT_ID = new StringHeaderField("EXT_TRANSMIT_ID");
			DateTimeHeaderField 			TRANSMIT_DTTM = new DateTimeHeaderField("TRANSMIT_DTTM");
			CurrencyHeaderField 			CURRENCY_CD = new CurrencyHeaderField("CURRENCY_CD");
			/**
			 * This is the only money-typed field, and CURRENCY_CD above is the only currency-typed
			 * one.
			 */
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
			 * SEQ_NUM is the only numeric field and is held as a big integer rather than a string.
			 */
			BigIntegerHeaderField 			SEQ_NUM = new BigIntegerHeaderField("SEQ_NUM");
			StringHeaderField 				ADHOC_CHAR_VAL = new StringHeaderField("ADHOC_CHAR_VAL");




		}

	}


}
