/*
 * Declares, as typed constants, the field and list names of the item maintenance data that
 * CmItemLocMaitExt works on. STRUCTURE holds the top-level fields and HEADER the header field.
 * Each list_ interface holds the fields of one child list, plus a name constant that identifies
 * that list. A constant's Java type (string, date, date-time, lookup, boolean, integer or decimal,
 * in a row or plain form) fixes how its value is typed. The class is abstract and package-private,
 * so only classes in this package can extend it, and it adds no behaviour to
 * AbstractMaintenanceExtension.
 */
package com.norritec.cm.domain.deviceInventory;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.ServiceListConstant;

abstract class CmItemLocMaitExt_Gen extends AbstractMaintenanceExtension {

	/**
	 * The name of each field constant here and in the nested interfaces equals its string, so a
	 * field is found in the data under the same name as its constant. The top level mixes
	 * row-typed fields, such as ITEM_ID and VERSION, with plain fields, such as ITEM_INFO and
	 * SP_INFO.
	 */
	public interface STRUCTURE{
		public static final StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");
		public static final StringField ITEM_INFO = new StringField("ITEM_INFO");
		public static final LookupField TRACK_LOC_FLG = new LookupField("TRACK_LOC_FLG");
		/**
		 * INSTALL_DTTM and REMOVAL_DTTM are date-time fields at the top level and in list_IIH,
		 * while list_ITM_EQ uses the date-only INSTALL_DT and REMOVAL_DT.
		 */
		public static final DateTimeField INSTALL_DTTM = new DateTimeField("INSTALL_DTTM");
		public static final DateTimeField REMOVAL_DTTM = new DateTimeField("REMOVAL_DTTM");
		public static final DateField BUS_DT = new DateField("BUS_DT");
		public static final DateTimeField BUS_DTTM = new DateTimeField("BUS_DTTM");
		public static final StringField SP_INFO = new StringField("SP_INFO");
		public static final StringField SP_ID = new StringField("SP_ID");
		public static final StringField PREM_ID = new StringField("PREM_ID");
		public static final StringRowField ITEM_ID = new StringRowField("ITEM_ID");
		public static final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
		public static final StringRowField ITEM_TYPE_CD = new StringRowField("ITEM_TYPE_CD");
		public static final LookupRowField ITEM_STATUS_FLG = new LookupRowField("ITEM_STATUS_FLG");
		public static final StringRowField MFG_CD = new StringRowField("MFG_CD");
		public static final StringRowField MODEL_CD = new StringRowField("MODEL_CD");
		public static final StringRowField SERIAL_NBR = new StringRowField("SERIAL_NBR");
		public static final DateRowField RECEIVE_DT = new DateRowField("RECEIVE_DT");
		public static final DateRowField RETIRE_DT = new DateRowField("RETIRE_DT");
		public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
		/**
		 * VERSION is a BigIntegerRowField here and also in list_ITC, list_ITM_EQ and
		 * list_ITEM_LOC_HIST, with one constant per structure.
		 */
		public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		public static final StringRowField RETIRE_RSN_CD = new StringRowField("RETIRE_RSN_CD");
		public static final StringField SVC_TYPE_CD = new StringField("SVC_TYPE_CD");
		public static final StringField MODEL_CD_DESCR = new StringField("MODEL_CD_DESCR");
		
		/**
		 * ITEM_ID here is a plain StringField, as it is in list_IIH. STRUCTURE, list_ITC,
		 * list_ITM_EQ and list_ITEM_LOC_HIST declare it as a StringRowField instead, so these are
		 * separate constants of different types and cannot be swapped for one another.
		 */
		public interface HEADER{
			public static final StringField ITEM_ID = new StringField("ITEM_ID");
		}
		/**
		 * The row fields are ITEM_ID, CHAR_TYPE_CD, EFFDT, the value fields CHAR_VAL,
		 * ADHOC_CHAR_VAL and CHAR_VAL_FK1 to CHAR_VAL_FK5, and VERSION. Every field from SORT_SEQ
		 * onward is plain or lookup typed, and COMP_PK_SW is the only boolean field in the whole
		 * structure.
		 */
		public interface list_ITC{
			public static final StringRowField ITEM_ID = new StringRowField("ITEM_ID");
			public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
			public static final DateRowField EFFDT = new DateRowField("EFFDT");
			public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
			public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
			public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
			public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
			public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
			public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
			public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
			public static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
			public static final BigIntegerField SORT_SEQ = new BigIntegerField("SORT_SEQ");
			public static final StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");
			public static final StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
			public static final StringField TBL_NAME = new StringField("TBL_NAME");
			public static final StringField INFO_PRG = new StringField("INFO_PRG");
			public static final LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");
			public static final StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");
			public static final StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");
			public static final StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");
			public static final BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");
			public static final StringField COMP_PK_STR = new StringField("COMP_PK_STR");
			public static final StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");

			/**
			 * Each list interface ends with a name constant whose string is the interface name
			 * without the list_ prefix. That ServiceListConstant is what DataElement.getList takes
			 * to return the list's rows.
			 */
			public static final ServiceListConstant name = new ServiceListConstant("ITC");}
		/**
		 * Every field of this list is plain typed and none is a row field, which sets it apart
		 * from the other three lists.
		 */
		public interface list_IIH{
			public static final StringField ITEM_ID = new StringField("ITEM_ID");
			public static final DateTimeField INSTALL_DTTM = new DateTimeField("INSTALL_DTTM");
			public static final DateTimeField REMOVAL_DTTM = new DateTimeField("REMOVAL_DTTM");
			public static final StringField SP_ITEM_HIST_ID = new StringField("SP_ITEM_HIST_ID");
			public static final StringField SP_ID = new StringField("SP_ID");
			public static final StringField SP_INFO = new StringField("SP_INFO");
			public static final ServiceListConstant name = new ServiceListConstant("IIH");}
		/**
		 * Every field of this list is row-typed, and EQ_CNT is the only decimal field in the
		 * structure.
		 */
		public interface list_ITM_EQ{
			public static final StringRowField ITEM_ID = new StringRowField("ITEM_ID");
			public static final StringRowField ITEM_ID_EQ = new StringRowField("ITEM_ID_EQ");
			public static final DateRowField INSTALL_DT = new DateRowField("INSTALL_DT");
			public static final DateRowField REMOVAL_DT = new DateRowField("REMOVAL_DT");
			public static final BigDecimalRowField EQ_CNT = new BigDecimalRowField("EQ_CNT");
			public static final StringRowField COMMENTSMED = new StringRowField("COMMENTSMED");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
			public static final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
			public static final StringRowField ITEM_TYPE_DESCR = new StringRowField("ITEM_TYPE_DESCR");
			public static final ServiceListConstant name = new ServiceListConstant("ITM_EQ");}
		/**
		 * This is the list that CmItemLocMaitExt walks in afterAdd and afterChange. That class
		 * fetches it by the literal ITEM_LOC_HIST rather than through this name constant, so
		 * renaming either one breaks the lookup. It reads the stock location from each row's
		 * ItemLocationHistory_DTO rather than through STK_LOC_CD.
		 */
		public interface list_ITEM_LOC_HIST{
			public static final StringRowField ITEM_LOC_HIST_ID = new StringRowField("ITEM_LOC_HIST_ID");
			public static final StringRowField ITEM_ID = new StringRowField("ITEM_ID");
			public static final DateTimeRowField LOC_DTTM = new DateTimeRowField("LOC_DTTM");
			public static final LookupRowField LOC_HIST_TYP_FLG = new LookupRowField("LOC_HIST_TYP_FLG");
			public static final StringRowField SP_ITEM_HIST_ID = new StringRowField("SP_ITEM_HIST_ID");
			public static final StringRowField STK_LOC_CD = new StringRowField("STK_LOC_CD");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
			public static final StringField SLO_DESCR = new StringField("SLO_DESCR");
			public static final StringField SP_ID = new StringField("SP_ID");
			public static final StringField SP_INFO = new StringField("SP_INFO");
			public static final ServiceListConstant name = new ServiceListConstant("ITEM_LOC_HIST");}
	}
}
