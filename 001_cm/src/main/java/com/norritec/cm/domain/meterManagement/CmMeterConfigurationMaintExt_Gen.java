/*
 * Supplies the superclass for the meter configuration maintenance extension, tying it to
 * AbstractMaintenanceExtension and declaring typed constants that name the data of the maintenance
 * service. STRUCTURE groups the top-level fields, a HEADER group and two list groups,
 * list_REG_CHAR and list_REG. Each list group carries a ServiceListConstant holding its list name.
 * Each constant wraps a field name string, so code can address a field through a typed constant.
 * The class declares no methods, so all behaviour comes from AbstractMaintenanceExtension and the
 * subclass.
 */
package com.norritec.cm.domain.meterManagement;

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
 * The class is package-private and abstract, so only classes in this package, such as
 * CmMeterConfigurationMaintExt, can extend it, and it cannot be instantiated.
 */
abstract class CmMeterConfigurationMaintExt_Gen extends AbstractMaintenanceExtension
{
	/**
	 * Fields declared in an interface are implicitly public, static and final, so each constant
	 * here is a single shared instance created when the interface is initialised.
	 */
	public static interface STRUCTURE
	{
		/**
		 * Top-level fields mix plain field types such as StringField and BooleanField with row
		 * field types such as StringRowField and DateTimeRowField; the class chosen sets the value
		 * type the constant stands for.
		 */
		StringField DEFAULT_FOR_FLG = new StringField(
				"DEFAULT_FOR_FLG");

		StringField MTR_INFO = new StringField(
				"MTR_INFO");

		StringField MTR_CONFIG_INFO = new StringField(
				"MTR_CONFIG_INFO");

		BooleanField CONTROLLER_SW = new BooleanField(
				"CONTROLLER_SW");

		BooleanField VAL_DATA_SET_SW = new BooleanField(
				"VAL_DATA_SET_SW");

		StringField VAL_MTR_CONFIG_ID = new StringField(
				"VAL_MTR_CONFIG_ID");

		StringField OLD_DELETE = new StringField(
				"OLD_DELETE");

		BooleanField MR_EXIST_SW = new BooleanField(
				"MR_EXIST_SW");

		StringRowField MTR_CONFIG_ID = new StringRowField(
				"MTR_CONFIG_ID");

		StringRowField MTR_ID = new StringRowField(
				"MTR_ID");

		DateTimeRowField EFF_DTTM = new DateTimeRowField(
				"EFF_DTTM");

		StringRowField MTR_CONFIG_TY_CD = new StringRowField(
				"MTR_CONFIG_TY_CD");

		BigIntegerRowField VERSION = new BigIntegerRowField(
				"VERSION");

		StringRowField MTR_CFG_DATA_AREA = new StringRowField(
				"MTR_CFG_DATA_AREA");

		StringField DESCR = new StringField(
				"DESCR");

		/**
		 * MTR_ID2 and VERSION2 are distinct names from MTR_ID and VERSION, so the two constants of
		 * each pair refer to different fields.
		 */
		StringRowField MTR_ID2 = new StringRowField(
				"MTR_ID2");

		StringRowField BADGE_NBR = new StringRowField(
				"BADGE_NBR");

		StringRowField MTR_TYPE_CD = new StringRowField(
				"MTR_TYPE_CD");

		LookupRowField MTR_STATUS_FLG = new LookupRowField(
				"MTR_STATUS_FLG");

		StringRowField MFG_CD = new StringRowField(
				"MFG_CD");

		StringRowField MODEL_CD = new StringRowField(
				"MODEL_CD");

		StringRowField SERIAL_NBR = new StringRowField(
				"SERIAL_NBR");

		DateRowField RECEIVE_DT = new DateRowField(
				"RECEIVE_DT");

		DateRowField RETIRE_DT = new DateRowField(
				"RETIRE_DT");

		StringRowField DESCRLONG = new StringRowField(
				"DESCRLONG");

		BigIntegerRowField VERSION2 = new BigIntegerRowField(
				"VERSION2");

		StringRowField MTR_DATA_AREA = new StringRowField(
				"MTR_DATA_AREA");

		StringRowField RETIRE_RSN_CD = new StringRowField(
				"RETIRE_RSN_CD");

		/**
		 * Nested interfaces inside an interface are implicitly public and static, so callers can
		 * write STRUCTURE.HEADER.MTR_CONFIG_ID. This group repeats MTR_CONFIG_ID as a plain
		 * StringField, unlike the top-level row field.
		 */
		interface HEADER
		{
			StringField MTR_CONFIG_ID = new StringField(
					"MTR_CONFIG_ID");

		}

		/**
		 * Each list group declares its own field constants, so REG_ID or VERSION here are separate
		 * objects from the same-named constants elsewhere.
		 */
		interface list_REG_CHAR
		{
			StringRowField REG_ID = new StringRowField(
					"REG_ID");

			StringRowField CHAR_TYPE_CD = new StringRowField(
					"CHAR_TYPE_CD");

			BigIntegerRowField SEQ_NUM = new BigIntegerRowField(
					"SEQ_NUM");

			StringRowField CHAR_VAL = new StringRowField(
					"CHAR_VAL");

			StringRowField ADHOC_CHAR_VAL = new StringRowField(
					"ADHOC_CHAR_VAL");

			BigIntegerRowField VERSION = new BigIntegerRowField(
					"VERSION");

			StringRowField CHAR_VAL_FK1 = new StringRowField(
					"CHAR_VAL_FK1");

			StringRowField CHAR_VAL_FK2 = new StringRowField(
					"CHAR_VAL_FK2");

			StringRowField CHAR_VAL_FK3 = new StringRowField(
					"CHAR_VAL_FK3");

			StringRowField CHAR_VAL_FK4 = new StringRowField(
					"CHAR_VAL_FK4");

			StringRowField CHAR_VAL_FK5 = new StringRowField(
					"CHAR_VAL_FK5");

			StringRowField SRCH_CHAR_VAL = new StringRowField(
					"SRCH_CHAR_VAL");

			StringField CHAR_TYPE_DESCR = new StringField(
					"CHAR_TYPE_DESCR");

			StringField SRCH_NAV_KEY = new StringField(
					"SRCH_NAV_KEY");

			StringField NAV_OPT_CD = new StringField(
					"NAV_OPT_CD");

			StringField TBL_NAME = new StringField(
					"TBL_NAME");

			StringField INFO_PRG = new StringField(
					"INFO_PRG");

			LookupField CHAR_TYPE_FLG = new LookupField(
					"CHAR_TYPE_FLG");

			StringField CHAR_VAL_DESCR = new StringField(
					"CHAR_VAL_DESCR");

			StringField CHAR_VAL_FK_STR = new StringField(
					"CHAR_VAL_FK_STR");

			StringField CHAR_VAL_FK_INFO = new StringField(
					"CHAR_VAL_FK_INFO");

			BooleanField COMP_PK_SW = new BooleanField(
					"COMP_PK_SW");

			StringField COMP_PK_STR = new StringField(
					"COMP_PK_STR");

			/**
			 * name identifies the list itself, REG_CHAR, apart from the fields inside it.
			 */
			ServiceListConstant name = new ServiceListConstant(
					"REG_CHAR");
		}

		/**
		 * Register list group: its flag fields CONSUM_SUB_FLG and HOW_TO_USE_FLG are lookup row
		 * fields, while descriptions such as UOM_DESCR are plain StringFields.
		 */
		interface list_REG
		{
			StringRowField REG_ID = new StringRowField(
					"REG_ID");

			StringRowField MTR_ID = new StringRowField(
					"MTR_ID");

			DateTimeRowField EFF_DTTM = new DateTimeRowField(
					"EFF_DTTM");

			BigIntegerRowField READ_SEQ = new BigIntegerRowField(
					"READ_SEQ");

			StringRowField UOM_CD = new StringRowField(
					"UOM_CD");

			StringRowField TOU_CD = new StringRowField(
					"TOU_CD");

			BigDecimalRowField REG_CONST = new BigDecimalRowField(
					"REG_CONST");

			LookupRowField CONSUM_SUB_FLG = new LookupRowField(
					"CONSUM_SUB_FLG");

			LookupRowField HOW_TO_USE_FLG = new LookupRowField(
					"HOW_TO_USE_FLG");

			BigIntegerRowField NBR_OF_DGTS_LFT = new BigIntegerRowField(
					"NBR_OF_DGTS_LFT");

			BigIntegerRowField NBR_OF_DGTS_RGT = new BigIntegerRowField(
					"NBR_OF_DGTS_RGT");

			BigDecimalRowField FULL_SCALE = new BigDecimalRowField(
					"FULL_SCALE");

			StringRowField READ_OUT_TYPE_CD = new StringRowField(
					"READ_OUT_TYPE_CD");

			StringRowField PROTOCOL_CD = new StringRowField(
					"PROTOCOL_CD");

			BigDecimalRowField TOLERANCE = new BigDecimalRowField(
					"TOLERANCE");

			BigIntegerRowField VERSION = new BigIntegerRowField(
					"VERSION");

			StringRowField VIRTUAL_CHAN_ID = new StringRowField(
					"VIRTUAL_CHAN_ID");

			StringRowField INTV_REG_TYPE_CD = new StringRowField(
					"INTV_REG_TYPE_CD");

			StringField UOM_DESCR = new StringField(
					"UOM_DESCR");

			StringField TOU_DESCR = new StringField(
					"TOU_DESCR");

			StringField PROTOCOL_DESCR = new StringField(
					"PROTOCOL_DESCR");

			StringField READ_OUT_TYPE_DESCR = new StringField(
					"READ_OUT_TYPE_DESCR");

			StringField INTV_DESCR = new StringField(
					"INTV_DESCR");

			BooleanField INTERVAL_SW = new BooleanField(
					"INTERVAL_SW");

			StringField REG_TYPE = new StringField(
					"REG_TYPE");

			StringField REG_INFO = new StringField(
					"REG_INFO");

			/**
			 * List name constant for the register list, REG.
			 */
			ServiceListConstant name = new ServiceListConstant(
					"REG");
		}
	}
}
