package com.norritec.cm.domain.meterReads;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the field names that the query page reads from its header and writes into its result.
 */
abstract class CmGetMeterDetailsBS_Gen extends QueryPageMaintenance {
	

	

	/**
	 * Result keys filled by CmGetMeterDetailsBS. The _LBL digit fields take the KW or KVA
	 * register, and the plain ones take the KWH or KVAH register.
	 */
	public interface STRUCTURE {
		/**
		* Account Id
		*/
		public static final StringField ACCT_ID = new StringField("ACCT_ID");

		/**
		* BADGE_NBR
		*/
		public static final StringField BADGE_NBR = new StringField("BADGE_NBR");

		/**
		* Existance  Code
		*/
		public static final StringField EXSTSTCD = new StringField("EXSTSTCD");

		/**
		* Meter Status Info
		*/
		public static final StringField METER_STATUS_INFO = new StringField("METER_STATUS_INFO");

		/**
		* Manufacture Code
		*/
		public static final StringField MFG_CD = new StringField("MFG_CD");

		/**
		* Meter Config Type Code
		*/
		public static final StringField MTR_CONFIG_TY_CD = new StringField("MTR_CONFIG_TY_CD");

		/**
		* Number of Digits Left
		*/
		public static final BigIntegerField NBR_OF_DGTS_LFT = new BigIntegerField("NBR_OF_DGTS_LFT");

		/**
		* Number of Left Digits Label
		*/
		public static final BigIntegerField NBR_OF_DGTS_LFT_LBL = new BigIntegerField("NBR_OF_DGTS_LFT_LBL");

		/**
		* Number of  Digits Right
		*/
		public static final BigIntegerField NBR_OF_DGTS_RGT = new BigIntegerField("NBR_OF_DGTS_RGT");

		/**
		* Number of Digits Right Label
		*/
		public static final BigIntegerField NBR_OF_DGTS_RGT_LBL = new BigIntegerField("NBR_OF_DGTS_RGT_LBL");

		/**
		* Purpose of Supply
		*/
		public static final StringField PUR_SUP_CHAR_VAL = new StringField("PUR_SUP_CHAR_VAL");

		/**
		* Date Time of Read Date
		*/
		public static final DateTimeField READ_DTTM = new DateTimeField("READ_DTTM");

		/**
		* Register Reading
		*/
		public static final BigDecimalField REG_READING = new BigDecimalField("REG_READING");

		/**
		* Serial Number
		*/
		public static final StringField SERIAL_NBR = new StringField("SERIAL_NBR");

		/**
		* UOM Code
		*/
		public static final StringField UOM_CD = new StringField("UOM_CD");

		/**
		 * The only input, and read trims it before use.
		 */
		public interface HEADER {
			/**
			* Account Id
			*/
			public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

		}

	}

	/**
	 * No default values are defined for this page.
	 */
	public interface DEFAULTS {
	// empty interface
	}
}
