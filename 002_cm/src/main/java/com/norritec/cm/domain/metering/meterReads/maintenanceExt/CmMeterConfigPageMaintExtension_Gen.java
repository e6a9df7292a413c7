/*
 * Declares typed constants naming the data elements of the meter configuration page, grouped in
 * nested interfaces. STRUCTURE holds the top-level fields, HEADER holds its key, and list_REG and
 * list_REG_CHAR hold the two row lists, each with a name constant for the list itself. Each
 * constant wraps an element name in a class that states its type: string, boolean, lookup, date,
 * date-time, BigInteger or BigDecimal. The class is abstract and package-private, so only classes
 * in this package can extend it and inherit these constants.
 */
package com.norritec.cm.domain.metering.meterReads.maintenanceExt;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Holds no state or methods of its own; any maintenance behaviour comes from
 * AbstractMaintenanceExtension.
 */
abstract class CmMeterConfigPageMaintExtension_Gen extends AbstractMaintenanceExtension  {
	/**
	 * Interfaces nested in a class are implicitly static, and their fields are implicitly public
	 * static final. Each constant is therefore created once when the interface loads and is
	 * referenced by qualified name, such as STRUCTURE.list_REG.FULL_SCALE.
	 */
	public static interface STRUCTURE {
		/**
		 * The string given to each constructor is the element name the constant stands for. Plain
		 * field constants come first, and row-field constants start at MTR_CONFIG_ID.
		 */
		static public final StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");
		static public final StringField MTR_INFO = new StringField("MTR_INFO");
		static public final StringField MTR_CONFIG_INFO = new StringField("MTR_CONFIG_INFO");
		/**
		 * CONTROLLER_SW, VAL_DATA_SET_SW and MR_EXIST_SW are the only boolean elements at this
		 * level.
		 */
		static public final BooleanField CONTROLLER_SW = new BooleanField("CONTROLLER_SW");
		static public final BooleanField VAL_DATA_SET_SW = new BooleanField("VAL_DATA_SET_SW");
		static public final StringField VAL_MTR_CONFIG_ID = new StringField("VAL_MTR_CONFIG_ID");
		static public final StringField OLD_DELETE = new StringField("OLD_DELETE");
		static public final BooleanField MR_EXIST_SW = new BooleanField("MR_EXIST_SW");
		/**
		 * Meter configuration row elements: the id, the meter it belongs to, the effective
		 * date-time, the type code, the version and the data area.
		 */
		static public final StringRowField MTR_CONFIG_ID = new StringRowField("MTR_CONFIG_ID");
		static public final StringRowField MTR_ID = new StringRowField("MTR_ID");
		static public final DateTimeRowField EFF_DTTM = new DateTimeRowField("EFF_DTTM");
		static public final StringRowField MTR_CONFIG_TY_CD = new StringRowField("MTR_CONFIG_TY_CD");
		static public final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		static public final StringRowField MTR_CFG_DATA_AREA = new StringRowField("MTR_CFG_DATA_AREA");
		static public final StringField DESCR = new StringField("DESCR");
		/**
		 * Meter row elements follow. An interface cannot hold two fields with one name, so the
		 * meter's id and version use MTR_ID2 and VERSION2, and their element strings carry the
		 * same suffix.
		 */
		static public final StringRowField MTR_ID2 = new StringRowField("MTR_ID2");
		static public final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
		static public final StringRowField MTR_TYPE_CD = new StringRowField("MTR_TYPE_CD");
		/**
		 * MTR_STATUS_FLG is the only lookup element directly in STRUCTURE.
		 */
		static public final LookupRowField MTR_STATUS_FLG = new LookupRowField("MTR_STATUS_FLG");
		static public final StringRowField MFG_CD = new StringRowField("MFG_CD");
		static public final StringRowField MODEL_CD = new StringRowField("MODEL_CD");
		static public final StringRowField SERIAL_NBR = new StringRowField("SERIAL_NBR");
		static public final DateRowField RECEIVE_DT = new DateRowField("RECEIVE_DT");
		static public final DateRowField RETIRE_DT = new DateRowField("RETIRE_DT");
		static public final StringRowField DESCR254 = new StringRowField("DESCR254");
		static public final BigIntegerRowField VERSION2 = new BigIntegerRowField("VERSION2");
		static public final StringRowField MTR_DATA_AREA = new StringRowField("MTR_DATA_AREA");
		static public final StringRowField RETIRE_RSN_CD = new StringRowField("RETIRE_RSN_CD");

		/**
		 * HEADER repeats MTR_CONFIG_ID as a plain StringField. Its own namespace keeps
		 * STRUCTURE.MTR_CONFIG_ID and STRUCTURE.HEADER.MTR_CONFIG_ID apart as distinct constants
		 * of different types.
		 */
		public static interface HEADER {
			static public final StringField MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");

		}

		/**
		 * Register characteristic rows. Row elements cover the register id, characteristic type,
		 * sequence number, values and version, and plain string, lookup and boolean elements
		 * follow from CHAR_TYPE_DESCR on.
		 */
		public static interface list_REG_CHAR {
			static public final StringRowField REG_ID = new StringRowField("REG_ID");
			static public final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
			static public final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
			static public final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
			static public final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
			static public final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
			/**
			 * CHAR_VAL_FK1 through CHAR_VAL_FK5 are five parallel string row elements.
			 * CHAR_VAL_FK_STR and CHAR_VAL_FK_INFO further down are plain fields, not row fields.
			 */
			static public final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
			static public final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
			static public final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
			static public final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
			static public final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
			static public final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
			static public final StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");
			static public final StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");
			static public final StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
			static public final StringField TBL_NAME = new StringField("TBL_NAME");
			static public final StringField INFO_PRG = new StringField("INFO_PRG");
			static public final LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");
			static public final StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");
			static public final StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");
			static public final StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");
			static public final BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");
			static public final StringField COMP_PK_STR = new StringField("COMP_PK_STR");
			/**
			 * This name constant wraps the list name REG_CHAR in a ServiceListConstant. It names
			 * the list as a whole rather than an element within it.
			 */
			static public final ServiceListConstant name = new ServiceListConstant("REG_CHAR");

		}
		/**
		 * Register rows. They cover the register id, meter and effective date-time, reading
		 * sequence, unit and TOU codes, register constant, two flags, digit counts, full scale,
		 * read-out and protocol codes, tolerance, version, virtual channel and interval register
		 * type.
		 */
		public static interface list_REG {
			static public final StringRowField REG_ID = new StringRowField("REG_ID");
			static public final StringRowField MTR_ID = new StringRowField("MTR_ID");
			static public final DateTimeRowField EFF_DTTM = new DateTimeRowField("EFF_DTTM");
			static public final BigIntegerRowField READ_SEQ = new BigIntegerRowField("READ_SEQ");
			static public final StringRowField UOM_CD = new StringRowField("UOM_CD");
			static public final StringRowField TOU_CD = new StringRowField("TOU_CD");
			static public final BigDecimalRowField REG_CONST = new BigDecimalRowField("REG_CONST");
			static public final LookupRowField CONSUM_SUB_FLG = new LookupRowField("CONSUM_SUB_FLG");
			static public final LookupRowField HOW_TO_USE_FLG = new LookupRowField("HOW_TO_USE_FLG");
			/**
			 * Digit counts are BigInteger elements. FULL_SCALE, REG_CONST and TOLERANCE are
			 * BigDecimal elements and can hold fractional values such as 99999.99.
			 */
			static public final BigIntegerRowField NBR_OF_DGTS_LFT = new BigIntegerRowField("NBR_OF_DGTS_LFT");
			static public final BigIntegerRowField NBR_OF_DGTS_RGT = new BigIntegerRowField("NBR_OF_DGTS_RGT");
			static public final BigDecimalRowField FULL_SCALE = new BigDecimalRowField("FULL_SCALE");
			static public final StringRowField READ_OUT_TYPE_CD = new StringRowField("READ_OUT_TYPE_CD");
			static public final StringRowField PROTOCOL_CD = new StringRowField("PROTOCOL_CD");
			static public final BigDecimalRowField TOLERANCE = new BigDecimalRowField("TOLERANCE");
			static public final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
			static public final StringRowField VIRTUAL_CHAN_ID = new StringRowField("VIRTUAL_CHAN_ID");
			static public final StringRowField INTV_REG_TYPE_CD = new StringRowField("INTV_REG_TYPE_CD");
			/**
			 * From here on the elements are plain fields rather than row fields: four
			 * descriptions, INTV_DESCR, the INTERVAL_SW switch, REG_TYPE and REG_INFO.
			 */
			static public final StringField UOM_DESCR = new StringField("UOM_DESCR");
			static public final StringField TOU_DESCR = new StringField("TOU_DESCR");
			static public final StringField PROTOCOL_DESCR = new StringField("PROTOCOL_DESCR");
			static public final StringField READ_OUT_TYPE_DESCR = new StringField("READ_OUT_TYPE_DESCR");
			static public final StringField INTV_DESCR = new StringField("INTV_DESCR");
			static public final BooleanField INTERVAL_SW = new BooleanField("INTERVAL_SW");
			static public final StringField REG_TYPE = new StringField("REG_TYPE");
			static public final StringField REG_INFO = new StringField("REG_INFO");
			/**
			 * Wraps REG, the list name for the register rows, in the same way that
			 * list_REG_CHAR.name wraps REG_CHAR.
			 */
			static public final ServiceListConstant name = new ServiceListConstant("REG");

		}
	}
}
