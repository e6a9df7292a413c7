package com.norritec.cm.domain.cac.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Generated base class for the business service that adds an adjustment characteristic to a case.
 */
@SuppressWarnings({ "rawtypes", "serial" })
abstract class CmCACAddCharAdjustmentForScript_Gen extends QueryPageMaintenance {

	/**
	 * Contains the fields for pageheader.
	 */
	public interface STRUCTURE {
		/**
		 * These are the input fields read by the subclass. CHAR_TYPE is trimmed there, and
		 * CHAR_VAL is stored as the characteristic's first foreign-key value.
		 */
		public interface HEADER {
			static public StringHeaderField CASE_ID = new StringHeaderField(
					"CASE_ID");
			static public StringHeaderField CHAR_TYPE = new StringHeaderField(
					"CHAR_TYPE");
			static public StringHeaderField CHAR_VAL = new StringHeaderField(
					"CHAR_VAL");
		}

	}

	// interface list for default elements
	public interface DEFAULTS {
	}
}
