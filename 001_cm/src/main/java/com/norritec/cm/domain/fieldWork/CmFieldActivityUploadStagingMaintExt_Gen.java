/*
 * Holds only named field constants that let a maintenance extension address the field activity
 * upload staging data: top-level fields, a HEADER group and six named lists. Each constant wraps a
 * string identical to its own identifier, so extension code reaches elements through typed handles
 * such as STRUCTURE.FA_ID or STRUCTURE.list_REG.REG_ID rather than literal strings. The class is
 * abstract and package-private and declares no methods of its own. Any behaviour must come from
 * AbstractMaintenanceExtension or from a subclass, which can only live in this package.
 */
package com.norritec.cm.domain.fieldWork;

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

/** Provides a framework for extending the FieldActivityUploadStagingMaint class.  */
abstract class CmFieldActivityUploadStagingMaintExt_Gen extends AbstractMaintenanceExtension {

  /**
   * Interface members are implicitly public static final, so every constant here is shared and
   * needs no instance. The string given to each constructor, not the Java identifier, is what the
   * field object receives. Renaming a constant therefore leaves the named element unchanged, while
   * editing its string changes which element it names.
   */
  public interface STRUCTURE {
    /**
     * At the top level the plain StringField and BooleanField constants come first and the
     * row-field types follow from FA_ID on. Every list below uses the opposite order, with row
     * fields first and plain fields after them.
     */
    public static final StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");

    public static final StringField FA_INFO = new StringField("FA_INFO");

    /**
     * FA_ID_STG is declared here and again inside HEADER with the same string. STRUCTURE.FA_ID_STG
     * and STRUCTURE.HEADER.FA_ID_STG are two distinct objects naming the same element in different
     * groups.
     */
    public static final StringField FA_ID_STG = new StringField("FA_ID_STG");

    public static final StringField FA_TYPE_CD = new StringField("FA_TYPE_CD");

    public static final StringField SP_INFO = new StringField("SP_INFO");

    public static final StringField SP_ID = new StringField("SP_ID");

    public static final StringField WORKED_BY_DESCR = new StringField("WORKED_BY_DESCR");

    /**
     * The three switches use the plain BooleanField type. The only BooleanRowField constants in
     * the whole structure are in list_REG_READ.
     */
    public static final BooleanField ACTION_COMPLETE_SW = new BooleanField("ACTION_COMPLETE_SW");

    public static final BooleanField ACTION_DELETE_SW = new BooleanField("ACTION_DELETE_SW");

    public static final BooleanField COMPLETE_IND_SW = new BooleanField("COMPLETE_IND_SW");

    public static final StringField EXP_MSG = new StringField("EXP_MSG");

    /**
     * The same FA_ID string is also declared in list_FA_STEP, list_FA_STGUP_CHAR and
     * list_FA_STGUP_REM, so rows of those lists share this name with the top-level record.
     */
    public static final StringRowField FA_ID = new StringRowField("FA_ID");

    /**
     * Code-valued flags are LookupRowField here and in the lists, for example READ_TYPE_FLG and
     * ON_OFF_FLG. CHAR_TYPE_FLG in the two characteristic lists is the only plain LookupField.
     */
    public static final LookupRowField FA_UP_STATUS_FLG = new LookupRowField("FA_UP_STATUS_FLG");

    public static final StringRowField WORKED_BY = new StringRowField("WORKED_BY");

    public static final DateTimeRowField WORK_DTTM = new DateTimeRowField("WORK_DTTM");

    /**
     * The top record and every list except HEADER each declare their own VERSION constant. These
     * are separate objects that share the string "VERSION", so take the one from the group being
     * handled.
     */
    public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");

    /**
     * HEADER contains a single field, FA_ID_STG, grouped apart from the top-level constants.
     */
    public static interface HEADER {
      public static final StringField FA_ID_STG = new StringField("FA_ID_STG");
    }

    /**
     * Every list interface ends with a ServiceListConstant called name. Its string is the
     * interface name without the list_ prefix, so list_REG_CHAR gets "REG_CHAR" and
     * list_FA_STGUP_REM gets "FA_STGUP_REM".
     */
    public static interface list_REG_CHAR {
      /**
       * REG_ID is declared with the same string in list_REG_CHAR, list_REG and list_REG_READ,
       * which gives rows of these three lists a common value to relate them by.
       */
      public static final StringRowField REG_ID = new StringRowField("REG_ID");

      public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

      public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

      public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

      public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      /**
       * The five numbered CHAR_VAL_FK constants are separate row fields. list_FA_STGUP_CHAR
       * declares the same five, so changes to one characteristic list's handling tend to apply to
       * the other.
       */
      public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

      public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

      public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

      public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

      public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

      public static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");

      /**
       * From CHAR_TYPE_DESCR to the end of this list, the constants are plain StringField,
       * LookupField and BooleanField types instead of row-field types.
       */
      public static final StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");

      public static final StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");

      public static final StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");

      public static final StringField TBL_NAME = new StringField("TBL_NAME");

      public static final StringField INFO_PRG = new StringField("INFO_PRG");

      public static final LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");

      public static final StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");

      public static final StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");

      public static final StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");

      /**
       * COMP_PK_SW and COMP_PK_STR appear in both characteristic lists with identical types.
       */
      public static final BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");

      public static final StringField COMP_PK_STR = new StringField("COMP_PK_STR");

      public static final ServiceListConstant name = new ServiceListConstant("REG_CHAR");
    }

    /**
     * list_REG mixes numeric row types. REG_CONST, FULL_SCALE and TOLERANCE are
     * BigDecimalRowField, while READ_SEQ, the two digit counts and VERSION are BigIntegerRowField;
     * CONSUM_SUB_FLG and HOW_TO_USE_FLG are LookupRowField.
     */
    public static interface list_REG {
      public static final StringRowField REG_ID = new StringRowField("REG_ID");

      public static final StringRowField MTR_ID = new StringRowField("MTR_ID");

      public static final DateTimeRowField EFF_DTTM = new DateTimeRowField("EFF_DTTM");

      /**
       * READ_SEQ is also declared in list_REG_READ, with the same BigIntegerRowField type.
       */
      public static final BigIntegerRowField READ_SEQ = new BigIntegerRowField("READ_SEQ");

      public static final StringRowField UOM_CD = new StringRowField("UOM_CD");

      public static final StringRowField TOU_CD = new StringRowField("TOU_CD");

      public static final BigDecimalRowField REG_CONST = new BigDecimalRowField("REG_CONST");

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
       * The plain fields start here; INTERVAL_SW is a BooleanField and the rest are StringField.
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
     * list_REG_READ is the only list with BooleanRowField constants, REVIEW_HILO_SW and
     * TRENDED_SW. It holds REG_READING, LO_LIMIT and HI_LIMIT as BigDecimalRowField.
     */
    public static interface list_REG_READ {
      public static final StringRowField REG_READ_ID = new StringRowField("REG_READ_ID");

      /**
       * MR_ID is a row field, whereas PREV_MR_ID further down is a plain StringField.
       */
      public static final StringRowField MR_ID = new StringRowField("MR_ID");

      public static final BigIntegerRowField READ_SEQ = new BigIntegerRowField("READ_SEQ");

      public static final StringRowField REG_ID = new StringRowField("REG_ID");

      public static final LookupRowField READ_TYPE_FLG = new LookupRowField("READ_TYPE_FLG");

      public static final BigDecimalRowField REG_READING = new BigDecimalRowField("REG_READING");

      public static final BigDecimalRowField LO_LIMIT = new BigDecimalRowField("LO_LIMIT");

      public static final BigDecimalRowField HI_LIMIT = new BigDecimalRowField("HI_LIMIT");

      public static final BooleanRowField REVIEW_HILO_SW = new BooleanRowField("REVIEW_HILO_SW");

      public static final BooleanRowField TRENDED_SW = new BooleanRowField("TRENDED_SW");

      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      /**
       * C1_T_MTR_CONFIG_ID is the last row field in this list; everything after it uses plain
       * types.
       */
      public static final StringRowField C1_T_MTR_CONFIG_ID = new StringRowField("C1_T_MTR_CONFIG_ID");

      public static final StringField REG_READ_MSG = new StringField("REG_READ_MSG");

      public static final StringField REG_INFO = new StringField("REG_INFO");

      public static final StringField PREV_REG_READ_INFO = new StringField("PREV_REG_READ_INFO");

      public static final StringField PREV_MR_ID = new StringField("PREV_MR_ID");

      public static final BooleanField READ_OUTSIDE_LIMIT = new BooleanField("READ_OUTSIDE_LIMIT");

      public static final ServiceListConstant name = new ServiceListConstant("REG_READ");
    }

    /**
     * list_FA_STEP carries STEP_SEQ_NBR as a BigIntegerRowField and has three LookupRowField
     * flags. It also holds two DateTimeRowField times, READ_DTTM and EVENT_DTTM.
     */
    public static interface list_FA_STEP {
      public static final StringRowField FA_ID = new StringRowField("FA_ID");

      public static final BigIntegerRowField STEP_SEQ_NBR = new BigIntegerRowField("STEP_SEQ_NBR");

      public static final LookupRowField FA_STP_UP_STAT_FLG = new LookupRowField("FA_STP_UP_STAT_FLG");

      public static final LookupRowField FA_STEP_TY_ACT_FLG = new LookupRowField("FA_STEP_TY_ACT_FLG");

      public static final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");

      public static final DateTimeRowField READ_DTTM = new DateTimeRowField("READ_DTTM");

      public static final StringRowField DISCON_LOC_CD = new StringRowField("DISCON_LOC_CD");

      public static final LookupRowField ON_OFF_FLG = new LookupRowField("ON_OFF_FLG");

      public static final DateTimeRowField EVENT_DTTM = new DateTimeRowField("EVENT_DTTM");

      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      public static final StringRowField STK_LOC_CD = new StringRowField("STK_LOC_CD");

      /**
       * From STEP_EXP_MSG on, this list's constants are plain StringField and BooleanField types.
       */
      public static final StringField STEP_EXP_MSG = new StringField("STEP_EXP_MSG");

      public static final StringField FA_STEP_TYPE_INFO = new StringField("FA_STEP_TYPE_INFO");

      public static final BooleanField ADD_MR_SW = new BooleanField("ADD_MR_SW");

      public static final BooleanField USE_ON_BILL_SW = new BooleanField("USE_ON_BILL_SW");

      public static final StringField MR_SOURCE_CD = new StringField("MR_SOURCE_CD");

      public static final StringField MTR_READER_ID = new StringField("MTR_READER_ID");

      public static final StringField STP_MTR_CONFIG_ID = new StringField("STP_MTR_CONFIG_ID");

      public static final BooleanField SHOW_STK_LOC_CD_SW = new BooleanField("SHOW_STK_LOC_CD_SW");

      public static final StringField STK_LOC_DESC = new StringField("STK_LOC_DESC");

      public static final BooleanField OPTIONAL_SW = new BooleanField("OPTIONAL_SW");

      public static final ServiceListConstant name = new ServiceListConstant("FA_STEP");
    }

    /**
     * list_FA_STGUP_CHAR carries the characteristic fields of list_REG_CHAR, but its rows use
     * FA_ID where that list uses REG_ID. It also has no SRCH_CHAR_VAL and places VERSION among the
     * row fields and CHAR_TYPE_DESCR last.
     */
    public static interface list_FA_STGUP_CHAR {
      public static final StringRowField FA_ID = new StringRowField("FA_ID");

      public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

      public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

      public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

      public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

      public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

      public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

      public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

      public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

      public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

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

      public static final ServiceListConstant name = new ServiceListConstant("FA_STGUP_CHAR");
    }

    /**
     * list_FA_STGUP_REM is the smallest list: it has three row fields, FA_ID, FA_REM_CD and
     * VERSION, plus its name.
     */
    public static interface list_FA_STGUP_REM {
      public static final StringRowField FA_ID = new StringRowField("FA_ID");

      public static final StringRowField FA_REM_CD = new StringRowField("FA_REM_CD");

      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      public static final ServiceListConstant name = new ServiceListConstant("FA_STGUP_REM");
    }
  }
}
