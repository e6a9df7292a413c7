/*
 * Declares the field layout of the inbound payment staging query page. It holds a CM_WK_RESP
 * string field plus typed header fields for transmission, batch, tender, customer matching and
 * characteristic values, each built from its field name. Subclasses of this package-private
 * QueryPageMaintenance can refer to these constants instead of raw name strings; DEFAULTS declares
 * nothing.
 */
package com.norritec.cm.domain.interfaces.payment;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.CurrencyHeaderField;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.DateTimeHeaderField;
import com.norritec.base.support.service.constants.MoneyHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Inbound Payment Staging
 * 
 *
 */
abstract class CmExternalPayment_Gen extends QueryPageMaintenance {
	
	public interface STRUCTURE {

		/**
		 * Declared directly under STRUCTURE rather than inside HEADER, so it is not one of the
		 * header fields.
		 */
		StringField CM_WK_RESP = new StringField("CM_WK_RESP");
		interface HEADER {
			
			StringHeaderField EXT_SOURCE_ID = new StringHeaderField("EXT_SOURCE_ID");
		
			StringHeaderField EXT_TRANSMIT_ID = new StringHeaderField("EXT_TRANSMIT_ID");
			
			DateTimeHeaderField TRANSMIT_DTTM = new DateTimeHeaderField("TRANSMIT_DTTM");
			
			CurrencyHeaderField CURRENCY_CD = new CurrencyHeaderField("CURRENCY_CD");
			
			/**
			 * Typed as money, while CURRENCY_CD above is a separate currency header field, so the
			 * amount and its currency are held apart.
			 */
			MoneyHeaderField TOT_TNDR_CTL_AMT = new MoneyHeaderField("TOT_TNDR_CTL_AMT");
			
			StringHeaderField EXT_BATCH_ID = new StringHeaderField("EXT_BATCH_ID");
			
			StringHeaderField EXT_REFERENCE_ID = new StringHeaderField("EXT_REFERENCE_ID");
			
			DateHeaderField ACCOUNTING_DT = new DateHeaderField("ACCOUNTING_DT");
			
			StringHeaderField TENDER_TYPE_CD = new StringHeaderField("TENDER_TYPE_CD");
			
			StringHeaderField CUST_ID = new StringHeaderField("CUST_ID");
			
			StringHeaderField MICR_ID = new StringHeaderField("MICR_ID");
			
			StringHeaderField NAME1 = new StringHeaderField("NAME1");
			
			StringHeaderField CHECK_NBR = new StringHeaderField("CHECK_NBR");
			
			StringHeaderField MATCH_TYPE_CD = new StringHeaderField("MATCH_TYPE_CD");
			
			StringHeaderField MATCH_VALUE = new StringHeaderField("MATCH_VALUE");
			
			StringHeaderField CHAR_TYPE_CD = new StringHeaderField("CHAR_TYPE_CD");
			
			/**
			 * SEQ_NUM and AGENCY_ID are the only BigInteger header fields; every other header
			 * field here is typed as string, date, date-time, currency or money.
			 */
			BigIntegerHeaderField SEQ_NUM = new BigIntegerHeaderField("SEQ_NUM");
			StringHeaderField ADHOC_CHAR_VAL = new StringHeaderField("ADHOC_CHAR_VAL");
			
			BigIntegerHeaderField AGENCY_ID = new BigIntegerHeaderField("AGENCY_ID");

		}
			

	}
	/**
	 * Empty, so this interface supplies no default values for the page.
	 */
	public interface DEFAULTS {

	}
}
