/*
 * Declares the field and list names of the stock location inventory transfer maintenance as typed
 * constants, in a base class that CmInvTransferMaintExt extends to gain the
 * AbstractMaintenanceExtension hooks. The constants under STRUCTURE describe the main element, its
 * header key and the two row lists INV_ITEM and INV_MTR. The subclass addresses these fields by
 * plain string literals, so a name here and the literal there must stay equal for its lookups to
 * find the data.
 */
package com.norritec.cm.domain.deviceInventory;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Package-private and abstract: only classes in this package can extend it, and it adds no hook
 * code of its own.
 */
abstract class CmInvTransferMaintExt_Gen extends AbstractMaintenanceExtension {

		/**
		 * Each constant pairs a field name string with a field type: string, boolean, date-time,
		 * lookup or big integer. The string inside each constant is the same text the subclass
		 * passes to get, getBool and getString.
		 */
		public interface STRUCTURE {
			public static final StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");
			public static final StringRowField STK_LOC_CD = new StringRowField("STK_LOC_CD");
			public static final StringRowField PARENT_STK_LOC_CD = new StringRowField("PARENT_STK_LOC_CD");
			public static final LookupRowField HOLD_INVENTORY_FLG = new LookupRowField("HOLD_INVENTORY_FLG");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
			public static final StringRowField LANGUAGE_CD = new StringRowField("LANGUAGE_CD");
			public static final StringRowField DESCR = new StringRowField("DESCR");
			public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
			public static final StringField STK_LOC_DESCR = new StringField("STK_LOC_DESCR");
			/**
			 * XFER_ITEM_SW and XFER_MTR_SW are the switches aboutToChange tests. Each pairs with
			 * the target field the subclass reads beside it: IXFER_STK_LOC_CD for items and
			 * MXFER_STK_LOC_CD for meters.
			 */
			public static final BooleanField XFER_ITEM_SW = new BooleanField("XFER_ITEM_SW");
			public static final StringField IXFER_STK_LOC_CD = new StringField("IXFER_STK_LOC_CD");
			public static final StringField IXFER_STK_LOC_DESCR = new StringField("IXFER_STK_LOC_DESCR");
			public static final DateTimeField IXFER_LOC_DTTM = new DateTimeField("IXFER_LOC_DTTM");
			public static final BooleanField XFER_MTR_SW = new BooleanField("XFER_MTR_SW");
			public static final StringField MXFER_STK_LOC_CD = new StringField("MXFER_STK_LOC_CD");
			public static final StringField MXFER_STK_LOC_DESCR = new StringField("MXFER_STK_LOC_DESCR");
			public static final DateTimeField MXFER_LOC_DTTM = new DateTimeField("MXFER_LOC_DTTM");
			/**
			 * CmInvTransferMaintExt reads none of the search fields from here to the end of
			 * STRUCTURE's plain fields.
			 */
			public static final StringField ISRCH_STK_LOC_CD = new StringField("ISRCH_STK_LOC_CD");
			public static final StringField ISRCH_STK_LOC_DESCR = new StringField("ISRCH_STK_LOC_DESCR");
			public static final StringField ISRCH_ITEM_TYPE_CD = new StringField("ISRCH_ITEM_TYPE_CD");
			public static final DateTimeField ISRCH_LOC_DTTM = new DateTimeField("ISRCH_LOC_DTTM");
			public static final StringField ISRCH_BADGE_NBR = new StringField("ISRCH_BADGE_NBR");
			public static final StringField ISCRH_ITM_TYPE_DESC = new StringField("ISCRH_ITM_TYPE_DESC");
			public static final StringField MSRCH_STK_LOC_CD = new StringField("MSRCH_STK_LOC_CD");
			public static final StringField MSRCH_STK_LOC_DESCR = new StringField("MSRCH_STK_LOC_DESCR");
			public static final StringField MSRCH_MTR_TYPE_CD = new StringField("MSRCH_MTR_TYPE_CD");
			public static final DateTimeField MSRCH_LOC_DTTM = new DateTimeField("MSRCH_LOC_DTTM");
			public static final StringField MSRCH_BADGE_NBR = new StringField("MSRCH_BADGE_NBR");
			public static final StringField MSRCH_MTR_TYPE_DESC = new StringField("MSRCH_MTR_TYPE_DESC");

			/**
			 * The header carries only the stock location code.
			 */
			public interface HEADER {
				public static final StringField STK_LOC_CD = new StringField("STK_LOC_CD");
			}

			/**
			 * Row layout of the item list; validateInvXfer reads ITEM_ID as the device id and acts
			 * only on rows whose XFER_INV_SW is true.
			 */
			public interface list_INV_ITEM {
				public static final StringField ITEM_ID = new StringField("ITEM_ID");
				public static final StringField ITEM_TYPE_CD = new StringField("ITEM_TYPE_CD");
				public static final StringField ITEM_TYPE_DESCR = new StringField("ITEM_TYPE_DESCR");
				public static final StringField BADGE_NBR = new StringField("BADGE_NBR");
				public static final StringField SERIAL_NBR = new StringField("SERIAL_NBR");
				public static final StringField MNFR_MODEL_DESCR = new StringField("MNFR_MODEL_DESCR");
				public static final DateTimeField LOC_DTTM = new DateTimeField("LOC_DTTM");
				public static final StringField SUBSQNT_LOC = new StringField("SUBSQNT_LOC");
				/**
				 * PROT_XFER_INV_SW is a switch separate from XFER_INV_SW; only the latter decides
				 * whether validateInvXfer checks a row.
				 */
				public static final BooleanField PROT_XFER_INV_SW = new BooleanField("PROT_XFER_INV_SW");
				public static final BooleanField XFER_INV_SW = new BooleanField("XFER_INV_SW");
				public static final StringField STK_LOC_CD = new StringField("STK_LOC_CD");
				public static final StringField SP_ITEM_HIST_ID = new StringField("SP_ITEM_HIST_ID");
				/**
				 * This list name equals the invType string passed to validateInvXfer, which
				 * fetches the list by that same text.
				 */
				public static final ServiceListConstant name = new ServiceListConstant("INV_ITEM");
			}

			/**
			 * Meter rows mirror the item rows, with MTR_ID as the device id and SP_MTR_HIST_ID in
			 * place of SP_ITEM_HIST_ID.
			 */
			public interface list_INV_MTR {
				public static final StringField MTR_ID = new StringField("MTR_ID");
				public static final StringField MTR_TYPE_CD = new StringField("MTR_TYPE_CD");
				public static final StringField MTR_TYPE_DESCR = new StringField("MTR_TYPE_DESCR");
				public static final StringField BADGE_NBR = new StringField("BADGE_NBR");
				public static final StringField SERIAL_NBR = new StringField("SERIAL_NBR");
				public static final StringField MNFR_MODEL_DESCR = new StringField("MNFR_MODEL_DESCR");
				public static final DateTimeField LOC_DTTM = new DateTimeField("LOC_DTTM");
				public static final StringField SUBSQNT_LOC = new StringField("SUBSQNT_LOC");
				public static final BooleanField PROT_XFER_INV_SW = new BooleanField("PROT_XFER_INV_SW");
				public static final BooleanField XFER_INV_SW = new BooleanField("XFER_INV_SW");
				public static final StringField STK_LOC_CD = new StringField("STK_LOC_CD");
				public static final StringField SP_MTR_HIST_ID = new StringField("SP_MTR_HIST_ID");
				/**
				 * Must stay "INV_MTR" to match the literal that aboutToChange passes when
				 * XFER_MTR_SW is set.
				 */
				public static final ServiceListConstant name = new ServiceListConstant("INV_MTR");
			}

		}


}
