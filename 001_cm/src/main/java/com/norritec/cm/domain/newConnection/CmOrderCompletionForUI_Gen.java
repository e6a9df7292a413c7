/*
 * Describes a query page's layout as constants: three string body fields for account, case and
 * error description, plus a nested HEADER of date and string header fields. Being abstract,
 * package-private and a QueryPageMaintenance subclass, it leaves page behaviour to a subclass in
 * this package, which reads and writes page values through these constants. The name passed to
 * each field constructor matches the constant's own name and serves as the value's key.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * 
 *          Query Page Maintenance Object.
 *         
 */
abstract class CmOrderCompletionForUI_Gen extends QueryPageMaintenance {

	/**
	 * Empty, so the page declares no default values.
	 */
	public interface DEFAULTS {
	}

	/**
	 * Structure definition
	 */
	public interface STRUCTURE {
	
		/**
		 * Body-level fields are declared here, and header-level ones inside HEADER.
		 */
		static final StringField ACCT_ID = new StringField("ACCT_ID");
	
		static final StringField CASE_ID = new StringField("CASE_ID");
	
		static final StringField ERROR_DESCR = new StringField("ERROR_DESCR");
	
		/**
		 * Header Definition
		 */
		public interface HEADER {
		
		/**
		 * Only DATE_PROCESSED and RECEIVE_DT are date-typed header fields; the rest are string
		 * header fields.
		 */
		static final DateHeaderField DATE_PROCESSED = new DateHeaderField(
				"DATE_PROCESSED");
		
		static final StringHeaderField BYUSER_TLBL = new StringHeaderField(
				"BYUSER_TLBL");
		
		static final StringHeaderField TENDERTYPEDESCR = new StringHeaderField(
				"TENDERTYPEDESCR");
		
		static final StringHeaderField CASE_TYPE_CD = new StringHeaderField(
				"CASE_TYPE_CD");
		
		static final StringHeaderField ENRL_ID = new StringHeaderField(
				"ENRL_ID");
		
		static final StringHeaderField BOOKNO = new StringHeaderField(
				"BOOKNO");
		
		static final StringHeaderField CUSTTYPE = new StringHeaderField(
				"CUSTTYPE");
		
		static final StringHeaderField ROUTESEQ = new StringHeaderField(
				"ROUTESEQ");
		
		static final StringHeaderField BPCEIL = new StringHeaderField(
				"BPCEIL");
		
		static final StringHeaderField EDEXMFLG = new StringHeaderField(
				"EDEXMFLG");
		
		static final StringHeaderField METER_VOLT_VAL = new StringHeaderField(
				"METER_VOLT_VAL");
		
		static final StringHeaderField SBMCUST = new StringHeaderField(
				"SBMCUST");
		
		static final StringHeaderField SBMEXTRT = new StringHeaderField(
				"SBMEXTRT");
		
		static final StringHeaderField TAX_CERT = new StringHeaderField(
				"TAX_CERT");
		
		static final StringHeaderField TFRCODE1 = new StringHeaderField(
				"TFRCODE1");
		
		static final StringHeaderField SUPPLYTYPE = new StringHeaderField(
				"SUPPLYTYPE");
		
		static final StringHeaderField VOLTAGELEVEL = new StringHeaderField(
				"VOLTAGELEVEL");
		
		static final StringHeaderField PER_IDENTIFIER = new StringHeaderField(
				"PER_IDENTIFIER");
		
		static final StringHeaderField ENCNOC = new StringHeaderField(
				"ENCNOC");
		
		static final DateHeaderField RECEIVE_DT = new DateHeaderField(
				"RECEIVE_DT");
		
		static final StringHeaderField EXT_REFERENCE_ID = new StringHeaderField(
				"EXT_REFERENCE_ID");
		
		/**
		 * TOWN is the last header field declared; every header value other than the two dates is
		 * held as a string.
		 */
		static final StringHeaderField TOWN = new StringHeaderField(
				"TOWN");
		
		}
	
	}
	
}
