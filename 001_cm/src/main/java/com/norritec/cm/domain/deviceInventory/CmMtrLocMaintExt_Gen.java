/*
 * Holds the constant catalogue for this maintenance's data structure, which the extension subclass
 * inherits to address fields and lists by name. STRUCTURE holds the top-level fields, a HEADER
 * with its own key field, and one nested interface for each list. Each list interface ends with a
 * name constant carrying the list's identifier string, the kind of value getList takes. The same
 * column string, such as MTR_ID or VERSION, recurs across several interfaces, each with its own
 * typed constant. Code should therefore take a constant from the interface of the part it is
 * reading. Row and plain field types are mixed, and the type must match the element being read.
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
 * Package-private and abstract, it adds no hook behaviour of its own to
 * AbstractMaintenanceExtension, only constants. CmMtrLocMaintExt extends it and overrides the
 * hooks.
 */
abstract class CmMtrLocMaintExt_Gen extends AbstractMaintenanceExtension {

    /**
     * Serves as a namespace of static final constants, and nothing implements it here. Each
     * constant wraps the element name as a string, so that string has to match the structure's
     * element name exactly.
     */
    public interface STRUCTURE {
        /**
         * The top-level section opens with plain field types: StringField, LookupField,
         * DateTimeField and DateField. The row field types start further down at MTR_ID.
         */
        public static final StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");

        public static final StringField MTR_INFO = new StringField("MTR_INFO");

        public static final LookupField TRACK_LOC_FLG = new LookupField("TRACK_LOC_FLG");

        public static final DateTimeField INSTALL_DTTM = new DateTimeField("INSTALL_DTTM");

        public static final DateTimeField REMOVAL_DTTM = new DateTimeField("REMOVAL_DTTM");

        public static final DateField BUS_DT = new DateField("BUS_DT");

        public static final DateTimeField BUS_DTTM = new DateTimeField("BUS_DTTM");

        public static final StringField SP_ID = new StringField("SP_ID");

        public static final StringField PREM_ID = new StringField("PREM_ID");

        public static final StringField SP_INFO = new StringField("SP_INFO");

        /**
         * From here through RETIRE_RSN_CD every constant is a row field type, with strings, one
         * lookup, dates and a BigInteger VERSION.
         */
        public static final StringRowField MTR_ID = new StringRowField("MTR_ID");

        public static final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");

        public static final StringRowField MTR_TYPE_CD = new StringRowField("MTR_TYPE_CD");

        public static final LookupRowField MTR_STATUS_FLG = new LookupRowField("MTR_STATUS_FLG");

        public static final StringRowField MFG_CD = new StringRowField("MFG_CD");

        public static final StringRowField MODEL_CD = new StringRowField("MODEL_CD");

        public static final StringRowField SERIAL_NBR = new StringRowField("SERIAL_NBR");

        public static final DateRowField RECEIVE_DT = new DateRowField("RECEIVE_DT");

        public static final DateRowField RETIRE_DT = new DateRowField("RETIRE_DT");

        public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");

        /**
         * A BigInteger row field. The same VERSION name appears again in most list interfaces,
         * each with its own constant.
         */
        public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

        public static final StringRowField MTR_DATA_AREA = new StringRowField("MTR_DATA_AREA");

        public static final StringRowField RETIRE_RSN_CD = new StringRowField("RETIRE_RSN_CD");

        /**
         * The section returns to plain fields after the row fields: SVC_TYPE_CD and MODEL_CD_DESCR
         * are StringField, not row fields.
         */
        public static final StringField SVC_TYPE_CD = new StringField("SVC_TYPE_CD");

        public static final StringField MODEL_CD_DESCR = new StringField("MODEL_CD_DESCR");

        /**
         * HEADER declares MTR_ID as a plain StringField, separate from the row-field MTR_ID above.
         * Code reading the header has to use this constant, not the top-level one.
         */
        public interface HEADER {
            public static final StringField MTR_ID = new StringField("MTR_ID");
        }

        /**
         * Row fields come first, up to SRCH_CHAR_VAL, followed by plain fields that include a
         * BigIntegerField, a LookupField and the BooleanField COMP_PK_SW.
         */
        public interface list_MTC {
            public static final StringRowField MTR_ID = new StringRowField("MTR_ID");

            public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

            public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

            public static final DateRowField EFFDT = new DateRowField("EFFDT");

            public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

            /**
             * Five numbered columns, FK1 to FK5, each a separate string row field. The same five
             * repeat in list_REG_CHAR.
             */
            public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

            public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

            public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

            public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

            public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

            public static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");

            /**
             * SORT_SEQ is a plain BigIntegerField, unlike the BigInteger row field VERSION above
             * it.
             */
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
             * The list's identifier string. Passing this constant to getList addresses the list
             * whose columns are declared above it.
             */
            public static final ServiceListConstant name = new ServiceListConstant("MTC");
        }

        /**
         * Shares most column names with list_MTC, but starts with REG_ID instead of MTR_ID and has
         * SEQ_NUM where list_MTC has EFFDT.
         */
        public interface list_REG_CHAR {
            public static final StringRowField REG_ID = new StringRowField("REG_ID");

            public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

            /**
             * Besides VERSION, this is the only BigInteger row field in this list.
             */
            public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

            public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

            public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

            public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

            public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

            public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

            public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

            public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

            public static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");

            public static final StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");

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

            public static final ServiceListConstant name = new ServiceListConstant("REG_CHAR");
        }

        /**
         * Mixes numeric types. READ_SEQ and the two digit-count columns are BigInteger row fields,
         * while REG_CONST, FULL_SCALE and TOLERANCE are BigDecimal row fields.
         */
        public interface list_REG {
            public static final StringRowField REG_ID = new StringRowField("REG_ID");

            public static final StringRowField MTR_ID = new StringRowField("MTR_ID");

            public static final DateTimeRowField EFF_DTTM = new DateTimeRowField("EFF_DTTM");

            public static final BigIntegerRowField READ_SEQ = new BigIntegerRowField("READ_SEQ");

            public static final StringRowField UOM_CD = new StringRowField("UOM_CD");

            public static final StringRowField TOU_CD = new StringRowField("TOU_CD");

            public static final BigDecimalRowField REG_CONST = new BigDecimalRowField("REG_CONST");

            /**
             * These two columns are LookupRowField, unlike the StringRowField code columns around
             * them.
             */
            public static final LookupRowField CONSUM_SUB_FLG = new LookupRowField("CONSUM_SUB_FLG");

            public static final LookupRowField HOW_TO_USE_FLG = new LookupRowField("HOW_TO_USE_FLG");

            public static final BigIntegerRowField NBR_OF_DGTS_LFT = new BigIntegerRowField("NBR_OF_DGTS_LFT");

            public static final BigIntegerRowField NBR_OF_DGTS_RGT = new BigIntegerRowField("NBR_OF_DGTS_RGT");

            public static final BigDecimalRowField FULL_SCALE = new BigDecimalRowField("FULL_SCALE");

            public static final StringRowField READ_OUT_TYPE_CD = new StringRowField("READ_OUT_TYPE_CD");

            public static final StringRowField PROTOCOL_CD = new StringRowField("PROTOCOL_CD");

            public static final BigDecimalRowField TOLERANCE = new BigDecimalRowField("TOLERANCE");

            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

            public static final StringRowField VIRTUAL_CHAN_ID = new StringRowField("VIRTUAL_CHAN_ID");

            public static final StringRowField INTV_REG_TYPE_CD = new StringRowField("INTV_REG_TYPE_CD");

            /**
             * Plain fields run from here to REG_INFO after the row fields. INTERVAL_SW is this
             * list's only BooleanField.
             */
            public static final StringField UOM_DESCR = new StringField("UOM_DESCR");

            public static final StringField TOU_DESCR = new StringField("TOU_DESCR");

            public static final StringField PROTOCOL_DESCR = new StringField("PROTOCOL_DESCR");

            public static final StringField READ_OUT_TYPE_DESCR = new StringField("READ_OUT_TYPE_DESCR");

            public static final StringField INTV_DESCR = new StringField("INTV_DESCR");

            public static final BooleanField INTERVAL_SW = new BooleanField("INTERVAL_SW");

            public static final StringField REG_TYPE = new StringField("REG_TYPE");

            public static final StringField REG_INFO = new StringField("REG_INFO");

            public static final ServiceListConstant name = new ServiceListConstant("REG");
        }

        /**
         * Row fields run up to MTR_CFG_DATA_AREA, followed by plain fields that include the
         * BooleanField MR_EXIST_SW.
         */
        public interface list_MTG {
            public static final StringRowField MTR_CONFIG_ID = new StringRowField("MTR_CONFIG_ID");

            public static final StringRowField MTR_ID = new StringRowField("MTR_ID");

            public static final DateTimeRowField EFF_DTTM = new DateTimeRowField("EFF_DTTM");

            public static final StringRowField MTR_CONFIG_TY_CD = new StringRowField("MTR_CONFIG_TY_CD");

            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

            public static final StringRowField MTR_CFG_DATA_AREA = new StringRowField("MTR_CFG_DATA_AREA");

            public static final StringField MTR_CONFIG_INFO = new StringField("MTR_CONFIG_INFO");

            public static final StringField DESCR = new StringField("DESCR");

            public static final StringField OLD_DELETE = new StringField("OLD_DELETE");

            public static final BooleanField MR_EXIST_SW = new BooleanField("MR_EXIST_SW");

            public static final ServiceListConstant name = new ServiceListConstant("MTG");
        }

        /**
         * The only list interface here whose columns are all plain fields, with no row field
         * types.
         */
        public interface list_MIH {
            public static final StringField MTR_ID = new StringField("MTR_ID");

            public static final StringField MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");

            /**
             * INSTALL_DTTM and REMOVAL_DTTM repeat names from the top level of STRUCTURE, but
             * these are separate constants belonging to this list.
             */
            public static final DateTimeField INSTALL_DTTM = new DateTimeField("INSTALL_DTTM");

            public static final DateTimeField REMOVAL_DTTM = new DateTimeField("REMOVAL_DTTM");

            public static final StringField SP_MTR_HIST_ID = new StringField("SP_MTR_HIST_ID");

            public static final StringField SP_ID = new StringField("SP_ID");

            public static final StringField SP_INFO = new StringField("SP_INFO");

            public static final ServiceListConstant name = new ServiceListConstant("MIH");
        }

        /**
         * The smallest list: four row fields, MTR_ID, MTR_ID_TYPE_CD, MTR_ID_NBR and VERSION,
         * followed by its name.
         */
        public interface list_MID {
            public static final StringRowField MTR_ID = new StringRowField("MTR_ID");

            public static final StringRowField MTR_ID_TYPE_CD = new StringRowField("MTR_ID_TYPE_CD");

            public static final StringRowField MTR_ID_NBR = new StringRowField("MTR_ID_NBR");

            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

            public static final ServiceListConstant name = new ServiceListConstant("MID");
        }

        /**
         * Every column here is a row field. The dates are DateRowField, not the date-time types
         * used in list_MIH, and EQ_CNT is a BigDecimal row field.
         */
        public interface list_MTR_EQ {
            public static final StringRowField MTR_ID = new StringRowField("MTR_ID");

            public static final StringRowField ITEM_ID_EQ = new StringRowField("ITEM_ID_EQ");

            public static final DateRowField INSTALL_DT = new DateRowField("INSTALL_DT");

            public static final DateRowField REMOVAL_DT = new DateRowField("REMOVAL_DT");

            public static final BigDecimalRowField EQ_CNT = new BigDecimalRowField("EQ_CNT");

            public static final StringRowField COMMENTSMED = new StringRowField("COMMENTSMED");

            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

            public static final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");

            public static final StringRowField DESCR = new StringRowField("DESCR");

            public static final ServiceListConstant name = new ServiceListConstant("MTR_EQ");
        }

        /**
         * CmMtrLocMaintExt reads this list in both afterAdd and afterChange. It casts each row's
         * primary row to MeterLocationHistory_DTO and takes the stock location id from it.
         */
        public interface list_STK_LOC_HIST {
            public static final StringRowField MTR_LOC_HIST_ID = new StringRowField("MTR_LOC_HIST_ID");

            public static final StringRowField MTR_ID = new StringRowField("MTR_ID");

            /**
             * LOC_DTTM is a DateTimeRowField, and the next column is a LookupRowField, not a
             * string.
             */
            public static final DateTimeRowField LOC_DTTM = new DateTimeRowField("LOC_DTTM");

            public static final LookupRowField LOC_HIST_TYP_FLG = new LookupRowField("LOC_HIST_TYP_FLG");

            public static final StringRowField SP_MTR_HIST_ID = new StringRowField("SP_MTR_HIST_ID");

            public static final StringRowField STK_LOC_CD = new StringRowField("STK_LOC_CD");

            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

            /**
             * The row fields end at VERSION. SLO_DESCR, SP_ID and SP_INFO are plain StringField
             * constants.
             */
            public static final StringField SLO_DESCR = new StringField("SLO_DESCR");

            public static final StringField SP_ID = new StringField("SP_ID");

            public static final StringField SP_INFO = new StringField("SP_INFO");

            /**
             * CmMtrLocMaintExt builds a ServiceListConstant from the same literal string instead
             * of using this constant. If either string changes, the other must change with it, or
             * the two will no longer name the same list.
             */
            public static final ServiceListConstant name = new ServiceListConstant("STK_LOC_HIST");
        }
    }

}
