/*
 * Declares the element names of a maintenance extension's data structure as typed constants,
 * grouped under nested interfaces: a header, top-level elements and six named lists. The abstract,
 * package-private class extends AbstractMaintenanceExtension and adds no methods, so subclasses in
 * this package supply all behavior. They address an element by qualifying its constant, as in
 * STRUCTURE.list_REG.REG_ID. Each constant wraps the element's name as a string, and the wrapper
 * class chosen for it fixes the element's value kind. No methods are declared here, so this code
 * imposes no call order.
 */
package com.norritec.cm.domain.fieldwork.maintenanceExt;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Being abstract and package-private, it is never instantiated directly and can be extended only
 * from this package. It does not implement STRUCTURE, so subclasses reach the constants through
 * the inherited STRUCTURE member type rather than by bare name.
 */
abstract class CmFieldActivityUploadStagingMaintenanceExtension_Gen extends AbstractMaintenanceExtension {

	/**
	 * Root of the constant tree. Interface fields are implicitly public, static and final, so the
	 * explicit modifiers change nothing. Each constant is created once, when the interface
	 * declaring it is first initialized, and each nested interface is initialized on its own.
	 */
	public interface STRUCTURE {

		/**
		 * The header's FA_ID_STG is a separate object from STRUCTURE.FA_ID_STG, even though both
		 * wrap the same name string, so pick the qualified constant that matches the part of the
		 * structure being addressed.
		 */
		public interface HEADER {
			final static StringField FA_ID_STG = new StringField("FA_ID_STG");
		}

		/**
		 * Top-level elements start here. Every Java constant name in this file equals the string
		 * it wraps, for example FA_INFO wraps "FA_INFO", so a rename should change both sides
		 * together.
		 */
		final static StringField FA_ID_STG = new StringField("FA_ID_STG");
		final static StringField FA_INFO = new StringField("FA_INFO");
		final static StringField FA_TYPE_CD = new StringField("FA_TYPE_CD");
		final static StringField SP_INFO = new StringField("SP_INFO");
		final static StringField SP_ID = new StringField("SP_ID");
		/**
		 * Among the plain elements FA_ID_STG through EXP_MSG, only COMPLETE_IND_SW is typed
		 * Boolean; the rest are strings.
		 */
		final static BooleanField COMPLETE_IND_SW = new BooleanField("COMPLETE_IND_SW");
		final static StringField EXP_MSG = new StringField("EXP_MSG");
		/**
		 * From FA_ID to DESCR254 the elements use the Row classes rather than the plain ones
		 * above. FA_UP_STATUS_FLG is a lookup, WORK_DTTM a date-time and VERSION a BigInteger.
		 */
		final static StringRowField FA_ID = new StringRowField("FA_ID");
		final static LookupRowField FA_UP_STATUS_FLG = new LookupRowField("FA_UP_STATUS_FLG");
		final static StringRowField WORKED_BY = new StringRowField("WORKED_BY");
		final static DateTimeRowField WORK_DTTM = new DateTimeRowField("WORK_DTTM");
		/**
		 * VERSION is declared again in each of the six lists below. Inside a list interface, the
		 * bare name VERSION resolves to that list's own constant, which hides this one, so a
		 * constant added to a list must write STRUCTURE.VERSION to reach the top-level element.
		 */
		final static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		final static StringRowField DESCR254 = new StringRowField("DESCR254");

		final static BooleanField ACTION_COMPLETE_SW = new BooleanField("ACTION_COMPLETE_SW");
		final static BooleanField ACTION_DELETE_SW = new BooleanField("ACTION_DELETE_SW");
		/**
		 * DEFAULT_FOR_FLG is typed StringField, unlike the FLG element above, which uses
		 * LookupRowField, so its value is handled as a plain string.
		 */
		final static StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");

		/**
		 * Each list interface pairs a ServiceListConstant called name with the elements of that
		 * list's rows. The list name is the interface name without its list_ prefix, so
		 * list_FA_STGUP_REM gives "FA_STGUP_REM".
		 */
		public interface list_FA_STGUP_REM {
			
			final static ServiceListConstant name = new ServiceListConstant("FA_STGUP_REM");
			/**
			 * FA_ID is also declared at the top level, in list_FA_STGUP_CHAR and in list_FA_STEP.
			 * Each declaration is a separate StringRowField wrapping the same "FA_ID" string.
			 */
			final static StringRowField FA_ID = new StringRowField("FA_ID");
			final static StringRowField FA_REM_CD = new StringRowField("FA_REM_CD");
			final static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}	

		public interface list_FA_STGUP_CHAR {
			
			final static ServiceListConstant name = new ServiceListConstant("FA_STGUP_CHAR");
			final static StringRowField FA_ID = new StringRowField("FA_ID");
			final static StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
			final static BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
			final static StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
			final static StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
			/**
			 * CHAR_VAL_FK1 through CHAR_VAL_FK5 form five numbered sibling elements, and
			 * list_REG_CHAR declares the same five names.
			 */
			final static StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
			final static StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
			final static StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
			final static StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
			final static StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
			final static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
			/**
			 * The Row elements end at VERSION. The rest of this list uses plain classes, with
			 * CHAR_TYPE_FLG as a LookupField and COMP_PK_SW as a BooleanField.
			 */
			final static StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");
			final static StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
			final static StringField TBL_NAME = new StringField("TBL_NAME");
			final static StringField INFO_PRG = new StringField("INFO_PRG");
			final static LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");
			final static StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");
			final static StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");
			final static StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");
			final static BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");
			final static StringField COMP_PK_STR = new StringField("COMP_PK_STR");
			final static StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");
		}	

		public interface list_FA_STEP {
			
			final static ServiceListConstant name = new ServiceListConstant("FA_STEP");
			final static StringRowField FA_ID = new StringRowField("FA_ID");
			/**
			 * STEP_SEQ_NBR is a BigIntegerRowField, so step sequence values are whole numbers with
			 * no fractional part.
			 */
			final static BigIntegerRowField STEP_SEQ_NBR = new BigIntegerRowField("STEP_SEQ_NBR");
			final static LookupRowField FA_STP_UP_STAT_FLG = new LookupRowField("FA_STP_UP_STAT_FLG");
			final static LookupRowField FA_STEP_TY_ACT_FLG = new LookupRowField("FA_STEP_TY_ACT_FLG");
			final static StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
			/**
			 * READ_DTTM and EVENT_DTTM are the two date-time elements of a step row.
			 */
			final static DateTimeRowField READ_DTTM = new DateTimeRowField("READ_DTTM");
			final static StringRowField DISCON_LOC_CD = new StringRowField("DISCON_LOC_CD");
			final static LookupRowField ON_OFF_FLG = new LookupRowField("ON_OFF_FLG");
			final static DateTimeRowField EVENT_DTTM = new DateTimeRowField("EVENT_DTTM");
			final static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
			final static StringRowField STK_LOC_CD = new StringRowField("STK_LOC_CD");
			/**
			 * The plain elements start at STEP_EXP_MSG. ADD_MR_SW, USE_ON_BILL_SW,
			 * SHOW_STK_LOC_CD_SW and OPTIONAL_SW are Boolean; the others are strings.
			 */
			final static StringField STEP_EXP_MSG = new StringField("STEP_EXP_MSG");
			final static StringField FA_STEP_TYPE_INFO = new StringField("FA_STEP_TYPE_INFO");
			final static BooleanField ADD_MR_SW = new BooleanField("ADD_MR_SW");
			final static BooleanField USE_ON_BILL_SW = new BooleanField("USE_ON_BILL_SW");
			final static StringField MR_SOURCE_CD = new StringField("MR_SOURCE_CD");
			final static StringField MTR_READER_ID = new StringField("MTR_READER_ID");
			final static StringField STP_MTR_CONFIG_ID = new StringField("STP_MTR_CONFIG_ID");
			final static BooleanField SHOW_STK_LOC_CD_SW = new BooleanField("SHOW_STK_LOC_CD_SW");
			final static StringField STK_LOC_DESC = new StringField("STK_LOC_DESC");
			final static BooleanField OPTIONAL_SW = new BooleanField("OPTIONAL_SW");
		}	

		public interface list_REG_READ {
			
			final static ServiceListConstant name = new ServiceListConstant("REG_READ");
			/**
			 * REG_READ_ID, MR_ID and REG_ID are string Row elements, and READ_SEQ is a BigInteger.
			 */
			final static StringRowField REG_READ_ID = new StringRowField("REG_READ_ID");
			final static StringRowField MR_ID = new StringRowField("MR_ID");
			final static BigIntegerRowField READ_SEQ = new BigIntegerRowField("READ_SEQ");
			final static StringRowField REG_ID = new StringRowField("REG_ID");
			final static LookupRowField READ_TYPE_FLG = new LookupRowField("READ_TYPE_FLG");
			/**
			 * REG_READING, LO_LIMIT and HI_LIMIT are BigDecimalRowField, so they hold decimal
			 * values, whereas READ_SEQ and VERSION in this list hold whole numbers.
			 */
			final static BigDecimalRowField REG_READING = new BigDecimalRowField("REG_READING");
			final static BigDecimalRowField LO_LIMIT = new BigDecimalRowField("LO_LIMIT");
			final static BigDecimalRowField HI_LIMIT = new BigDecimalRowField("HI_LIMIT");
			/**
			 * REVIEW_HILO_SW and TRENDED_SW use BooleanRowField, while READ_OUTSIDE_LIMIT further
			 * down uses the plain BooleanField.
			 */
			final static BooleanRowField REVIEW_HILO_SW = new BooleanRowField("REVIEW_HILO_SW");
			final static BooleanRowField TRENDED_SW = new BooleanRowField("TRENDED_SW");
			final static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
			final static StringRowField C1_T_MTR_CONFIG_ID = new StringRowField("C1_T_MTR_CONFIG_ID");
			final static StringField REG_READ_MSG = new StringField("REG_READ_MSG");
			final static StringField REG_INFO = new StringField("REG_INFO");
			final static StringField PREV_REG_READ_INFO = new StringField("PREV_REG_READ_INFO");
			final static StringField PREV_MR_ID = new StringField("PREV_MR_ID");
			final static BooleanField READ_OUTSIDE_LIMIT = new BooleanField("READ_OUTSIDE_LIMIT");
		}	

		public interface list_REG {
			
			/**
			 * REG_ID and READ_SEQ appear both here and in list_REG_READ with the same name
			 * strings, but as separate objects per list. REG_ID appears again in list_REG_CHAR.
			 */
			final static ServiceListConstant name = new ServiceListConstant("REG");
			final static StringRowField REG_ID = new StringRowField("REG_ID");
			final static StringRowField MTR_ID = new StringRowField("MTR_ID");
			final static DateTimeRowField EFF_DTTM = new DateTimeRowField("EFF_DTTM");
			final static BigIntegerRowField READ_SEQ = new BigIntegerRowField("READ_SEQ");
			final static StringRowField UOM_CD = new StringRowField("UOM_CD");
			final static StringRowField TOU_CD = new StringRowField("TOU_CD");
			/**
			 * REG_CONST, FULL_SCALE and TOLERANCE are BigDecimal elements, while NBR_OF_DGTS_LFT
			 * and NBR_OF_DGTS_RGT are BigInteger. Keep that split in mind when reading or
			 * assigning them.
			 */
			final static BigDecimalRowField REG_CONST = new BigDecimalRowField("REG_CONST");
			final static LookupRowField CONSUM_SUB_FLG = new LookupRowField("CONSUM_SUB_FLG");
			final static LookupRowField HOW_TO_USE_FLG = new LookupRowField("HOW_TO_USE_FLG");
			final static BigIntegerRowField NBR_OF_DGTS_LFT = new BigIntegerRowField("NBR_OF_DGTS_LFT");
			final static BigIntegerRowField NBR_OF_DGTS_RGT = new BigIntegerRowField("NBR_OF_DGTS_RGT");
			final static BigDecimalRowField FULL_SCALE = new BigDecimalRowField("FULL_SCALE");
			final static StringRowField READ_OUT_TYPE_CD = new StringRowField("READ_OUT_TYPE_CD");
			final static StringRowField PROTOCOL_CD = new StringRowField("PROTOCOL_CD");
			final static BigDecimalRowField TOLERANCE = new BigDecimalRowField("TOLERANCE");
			final static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
			final static StringRowField VIRTUAL_CHAN_ID = new StringRowField("VIRTUAL_CHAN_ID");
			final static StringRowField INTV_REG_TYPE_CD = new StringRowField("INTV_REG_TYPE_CD");
			/**
			 * From UOM_DESCR to the end of the list the elements use plain classes; INTERVAL_SW is
			 * the only Boolean among them.
			 */
			final static StringField UOM_DESCR = new StringField("UOM_DESCR");
			final static StringField TOU_DESCR = new StringField("TOU_DESCR");
			final static StringField PROTOCOL_DESCR = new StringField("PROTOCOL_DESCR");
			final static StringField READ_OUT_TYPE_DESCR = new StringField("READ_OUT_TYPE_DESCR");
			final static StringField INTV_DESCR = new StringField("INTV_DESCR");
			final static BooleanField INTERVAL_SW = new BooleanField("INTERVAL_SW");
			final static StringField REG_TYPE = new StringField("REG_TYPE");
			final static StringField REG_INFO = new StringField("REG_INFO");
		}	

		public interface list_REG_CHAR {
			
			/**
			 * Shares the characteristic element names of list_FA_STGUP_CHAR, with these
			 * differences: the key is REG_ID instead of FA_ID, SRCH_CHAR_VAL is an extra Row
			 * element, and VERSION comes before the CHAR_VAL_FK elements rather than after them.
			 */
			final static ServiceListConstant name = new ServiceListConstant("REG_CHAR");
			final static StringRowField REG_ID = new StringRowField("REG_ID");
			final static StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
			final static BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
			final static StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
			final static StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
			final static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
			final static StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
			final static StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
			final static StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
			final static StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
			final static StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
			/**
			 * SRCH_CHAR_VAL is declared only in this list.
			 */
			final static StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
			/**
			 * The plain elements from CHAR_TYPE_DESCR to COMP_PK_STR match those of
			 * list_FA_STGUP_CHAR by name and class, in a different order.
			 */
			final static StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");
			final static StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");
			final static StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
			final static StringField TBL_NAME = new StringField("TBL_NAME");
			final static StringField INFO_PRG = new StringField("INFO_PRG");
			final static LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");
			final static StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");
			final static StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");
			final static StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");
			final static BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");
			final static StringField COMP_PK_STR = new StringField("COMP_PK_STR");
		}	
	}
}
