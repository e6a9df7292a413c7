/*
 * Declares the typed field and list keys available to maintenance extensions in this package, and
 * has no behaviour of its own. The abstract, package-private class extends
 * AbstractMaintenanceExtension and holds only the nested STRUCTURE interface, so subclasses in
 * this package inherit the constants and use typed keys instead of raw strings. Each constant
 * wraps the same text as its own identifier and is typed by the kind of value it carries. Nested
 * interfaces group the fields of each repeating list and pair them with a ServiceListConstant
 * called name that identifies the list.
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

/**
 * The class is abstract and declares nothing but STRUCTURE, so it cannot be instantiated and
 * overrides none of the extension callbacks; any such override belongs in a subclass.
 */
abstract class CmItemReplicaMaintExt_Gen extends AbstractMaintenanceExtension
{
    /**
     * Holds every key as an interface constant; interface fields are implicitly public, static and
     * final, so each constant is built once when STRUCTURE is initialised and the same instance is
     * shared wherever it is referenced.
     */
    public interface STRUCTURE {

        /**
         * Each constructor argument repeats the constant's own identifier, e.g. DEFAULT_FOR_FLG
         * wraps "DEFAULT_FOR_FLG"; keep the two in step when adding or renaming a field, because
         * nothing here checks that they match.
         */
        public static final StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");

        public static final BigIntegerField NUMBER_ITEMS = new BigIntegerField("NUMBER_ITEMS");

        /**
         * NO_COMMIT_SW and REVIEWED_SW are the only BooleanField keys at this level.
         */
        public static final BooleanField NO_COMMIT_SW = new BooleanField("NO_COMMIT_SW");

        public static final BooleanField REVIEWED_SW = new BooleanField("REVIEWED_SW");

        /**
         * Badge and serial settings come in parallel triples: a string prefix plus BigIntegerField
         * start and increment values, so the numeric parts are whole numbers with no fixed bit
         * width.
         */
        public static final StringField BADGE_PREFIX = new StringField("BADGE_PREFIX");

        public static final BigIntegerField BADGE_START = new BigIntegerField("BADGE_START");

        public static final BigIntegerField BADGE_INC = new BigIntegerField("BADGE_INC");

        public static final StringField SERIAL_PREFIX = new StringField("SERIAL_PREFIX");

        public static final BigIntegerField SERIAL_START = new BigIntegerField("SERIAL_START");

        public static final BigIntegerField SERIAL_INC = new BigIntegerField("SERIAL_INC");

        public static final StringField STK_LOC_CD = new StringField("STK_LOC_CD");

        public static final StringField SLC_DESCR = new StringField("SLC_DESCR");

        public static final StringField DISPLAY_STK_LOC_SW = new StringField("DISPLAY_STK_LOC_SW");

        /**
         * The start and end badge and serial numbers are StringField keys, unlike the
         * BigIntegerField start values above, so they hold text rather than integers.
         */
        public static final StringField START_BADGE_NBR = new StringField("START_BADGE_NBR");

        public static final StringField END_BADGE_NBR = new StringField("END_BADGE_NBR");

        public static final StringField START_SERIAL_NBR = new StringField("START_SERIAL_NBR");

        public static final StringField END_SERIAL_NBR = new StringField("END_SERIAL_NBR");

        public static final StringField XXXX = new StringField("XXXX");

        public static final StringField ITEM_INFO = new StringField("ITEM_INFO");

        /**
         * TRACK_LOC_FLG is the only LookupField at this level; ITEM_STATUS_FLG below is a
         * LookupRowField.
         */
        public static final LookupField TRACK_LOC_FLG = new LookupField("TRACK_LOC_FLG");

        /**
         * INSTALL_DTTM and REMOVAL_DTTM are declared again in list_IIH with the same names and
         * types; the two declarations are separate constant instances.
         */
        public static final DateTimeField INSTALL_DTTM = new DateTimeField("INSTALL_DTTM");

        public static final DateTimeField REMOVAL_DTTM = new DateTimeField("REMOVAL_DTTM");

        /**
         * BUS_DT and BUS_DTTM share a name stem but are typed as a date and a date-time key.
         */
        public static final DateField BUS_DT = new DateField("BUS_DT");

        public static final DateTimeField BUS_DTTM = new DateTimeField("BUS_DTTM");

        public static final StringField SP_INFO = new StringField("SP_INFO");

        public static final StringField SP_ID = new StringField("SP_ID");

        public static final StringField PREM_ID = new StringField("PREM_ID");

        /**
         * From ITEM_ID to RETIRE_RSN_CD the keys use the Row variants of the field types; plain
         * Field types resume at SVC_TYPE_CD.
         */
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
         * VERSION here is a BigIntegerRowField; list_ITC, list_ITM_EQ and list_ITEM_LOC_HIST each
         * declare their own VERSION of the same type.
         */
        public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

        public static final StringRowField RETIRE_RSN_CD = new StringRowField("RETIRE_RSN_CD");

        public static final StringField SVC_TYPE_CD = new StringField("SVC_TYPE_CD");

        public static final StringField MODEL_CD_DESCR = new StringField("MODEL_CD_DESCR");

        public static final StringField ITEM_TYP_DESCR = new StringField("ITEM_TYP_DESCR");

        public static final StringField MFG_DESCR = new StringField("MFG_DESCR");

        /**
         * HEADER redeclares ITEM_ID as a plain StringField, distinct from the StringRowField
         * STRUCTURE.ITEM_ID; inside a nested interface the inner constant shadows the outer one,
         * so code outside must qualify it, e.g. STRUCTURE.HEADER.ITEM_ID, to get the type it
         * expects.
         */
        public static interface HEADER {

            public static final StringField ITEM_ID = new StringField("ITEM_ID");

        }

        /**
         * Keys for the ITC list: Row-typed keys come first, plain fields follow from SORT_SEQ
         * onward, and the list is identified by the name constant at the end.
         */
        public static interface list_ITC {

            public static final StringRowField ITEM_ID = new StringRowField("ITEM_ID");

            public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

            public static final DateRowField EFFDT = new DateRowField("EFFDT");

            public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

            public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

            /**
             * Five numbered foreign-key slots, CHAR_VAL_FK1 to CHAR_VAL_FK5, sit beside the
             * single-value CHAR_VAL and ADHOC_CHAR_VAL keys.
             */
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

            /**
             * COMP_PK_SW is the only BooleanField in any of the list interfaces.
             */
            public static final BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");

            public static final StringField COMP_PK_STR = new StringField("COMP_PK_STR");

            public static final StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");

            /**
             * Each list interface ends with a ServiceListConstant called name whose text matches
             * the suffix of the interface name, e.g. list_ITC uses "ITC"; keep them equal when
             * renaming a list.
             */
            public static final ServiceListConstant name = new ServiceListConstant("ITC");

        }

        /**
         * Every key in list_IIH is a plain Field type with no Row variants, unlike list_ITC.
         */
        public static interface list_IIH {

            public static final StringField ITEM_ID = new StringField("ITEM_ID");

            public static final DateTimeField INSTALL_DTTM = new DateTimeField("INSTALL_DTTM");

            public static final DateTimeField REMOVAL_DTTM = new DateTimeField("REMOVAL_DTTM");

            public static final StringField SP_ITEM_HIST_ID = new StringField("SP_ITEM_HIST_ID");

            public static final StringField SP_ID = new StringField("SP_ID");

            public static final StringField SP_INFO = new StringField("SP_INFO");

            public static final ServiceListConstant name = new ServiceListConstant("IIH");

        }

        public static interface list_ITM_EQ {

            public static final StringRowField ITEM_ID = new StringRowField("ITEM_ID");

            public static final StringRowField ITEM_ID_EQ = new StringRowField("ITEM_ID_EQ");

            public static final DateRowField INSTALL_DT = new DateRowField("INSTALL_DT");

            public static final DateRowField REMOVAL_DT = new DateRowField("REMOVAL_DT");

            /**
             * EQ_CNT, a BigDecimalRowField, is the only decimal-valued key in the whole structure,
             * while NUMBER_ITEMS and SORT_SEQ use BigInteger types.
             */
            public static final BigDecimalRowField EQ_CNT = new BigDecimalRowField("EQ_CNT");

            public static final StringRowField COMMENTSMED = new StringRowField("COMMENTSMED");

            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

            public static final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");

            public static final StringRowField ITEM_TYPE_DESCR = new StringRowField("ITEM_TYPE_DESCR");

            public static final ServiceListConstant name = new ServiceListConstant("ITM_EQ");

        }

        /**
         * Location history rows: SLO_DESCR, SP_ID and SP_INFO at the end are plain fields that
         * follow the Row-typed keys.
         */
        public static interface list_ITEM_LOC_HIST {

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

            public static final ServiceListConstant name = new ServiceListConstant("ITEM_LOC_HIST");

        }

        /**
         * FIRST_GRP and SECOND_GRP declare the same five keys with the same types and differ only
         * in their name constant, so either list can be addressed through matching field names.
         */
        public static interface list_FIRST_GRP {

            public static final StringField BADGE_NBR = new StringField("BADGE_NBR");

            public static final StringField SERIAL_NBR = new StringField("SERIAL_NBR");

            public static final StringField ITEM_TYPE_CD = new StringField("ITEM_TYPE_CD");

            public static final LookupField ITEM_STATUS_FLG = new LookupField("ITEM_STATUS_FLG");

            public static final DateField RECEIVE_DT = new DateField("RECEIVE_DT");

            public static final ServiceListConstant name = new ServiceListConstant("FIRST_GRP");

        }

        public static interface list_SECOND_GRP {

            public static final StringField BADGE_NBR = new StringField("BADGE_NBR");

            public static final StringField SERIAL_NBR = new StringField("SERIAL_NBR");

            public static final StringField ITEM_TYPE_CD = new StringField("ITEM_TYPE_CD");

            public static final LookupField ITEM_STATUS_FLG = new LookupField("ITEM_STATUS_FLG");

            public static final DateField RECEIVE_DT = new DateField("RECEIVE_DT");

            public static final ServiceListConstant name = new ServiceListConstant("SECOND_GRP");

        }

    }

}
