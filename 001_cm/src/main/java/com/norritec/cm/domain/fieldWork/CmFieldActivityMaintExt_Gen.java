/*
 * Declares named, typed field constants that describe a field activity maintenance structure. They
 * sit inside an abstract base, so subclasses in this package get both the
 * AbstractMaintenanceExtension behaviour and these constants. The constants are grouped in
 * STRUCTURE: top-level fields first, then a HEADER holding only the activity id, then four nested
 * lists for steps, characteristics, remarks and log entries. Each constant pairs an element name
 * string with a value kind (string, boolean, date, date-time, big integer or lookup), and its
 * class marks it as a Row or non-Row variant. Each list interface also carries a
 * ServiceListConstant naming that list.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.BooleanRowField;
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
 * Package-private and abstract, so it can only be used as a superclass within
 * com.norritec.cm.domain.fieldWork; it adds no methods of its own, only the nested constant
 * interfaces.
 */
abstract class CmFieldActivityMaintExt_Gen extends AbstractMaintenanceExtension{//NOSONAR

  /**
   * Every constant here is static and final, so each reference to, say, STRUCTURE.FA_ID shares one
   * object built once when the interface is initialised. The string passed to each constructor is
   * the element name, and throughout the file it is identical to the Java identifier, so a rename
   * should change both to keep that pattern.
   */
  public interface STRUCTURE {
    public static final StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");
    public static final StringField FA_INFO = new StringField("FA_INFO");
    public static final StringField FA_CRE_INFO = new StringField("FA_CRE_INFO");
    public static final StringField SP_INFO = new StringField("SP_INFO");
    public static final StringField FO_INFO = new StringField("FO_INFO");
    public static final StringField DISP_GRP_DESCR = new StringField("DISP_GRP_DESCR");
    public static final StringField FA_TYPE_DESCR = new StringField("FA_TYPE_DESCR");
    public static final StringField PREM_ID = new StringField("PREM_ID");
    public static final StringField PREM_INFO = new StringField("PREM_INFO");
    public static final StringField APP_SCHED_INFO = new StringField("APP_SCHED_INFO");
    public static final BooleanField APPT_REQD_SW = new BooleanField("APPT_REQD_SW");
    public static final BooleanField DEL_ALL_ROW_SW = new BooleanField("DEL_ALL_ROW_SW");
    public static final BooleanField DSBL_AFTER_SAVE_SW = new BooleanField("DSBL_AFTER_SAVE_SW");
    public static final BooleanField C1_ALLOW_FA_UPDATE_SW = new BooleanField("C1_ALLOW_FA_UPDATE_SW");
    public static final BooleanField SKIP_FA_CANC_ELIG_SW = new BooleanField("SKIP_FA_CANC_ELIG_SW");
    public static final BooleanField ACTION_COMPLETE_SW = new BooleanField("ACTION_COMPLETE_SW");
    public static final BooleanField ACTION_CANCEL_SW = new BooleanField("ACTION_CANCEL_SW");
    public static final BooleanField ACTION_HOLD_SW = new BooleanField("ACTION_HOLD_SW");
    public static final BooleanField ACTION_PENDING_SW = new BooleanField("ACTION_PENDING_SW");
    public static final StringField FA_REMARK_TEXT = new StringField("FA_REMARK_TEXT");
    public static final StringField FA_UPL_STG_INFO = new StringField("FA_UPL_STG_INFO");
    public static final BooleanField WFM_ENABLED_SW = new BooleanField("WFM_ENABLED_SW");
    public static final BooleanField CHG_ALG_CALLED_SW = new BooleanField("CHG_ALG_CALLED_SW");
    /**
     * From here through C1_T_CHG_ALG_CALLED_SW the constants use the Row variants (StringRowField,
     * LookupRowField, DateTimeRowField and so on), while the fields before and after this block
     * use the plain variants; a new constant belongs in the block that matches its variant so the
     * grouping stays readable.
     */
    public static final StringRowField FA_ID = new StringRowField("FA_ID");
    public static final StringRowField FA_TYPE_CD = new StringRowField("FA_TYPE_CD");
    public static final StringRowField SP_ID = new StringRowField("SP_ID");
    /**
     * Priority, created-by and status are declared with the lookup kind (LookupRowField) rather
     * than as plain string row fields.
     */
    public static final LookupRowField FA_PRIORITY_FLG = new LookupRowField("FA_PRIORITY_FLG");
    public static final LookupRowField FA_CREATED_BY_FLG = new LookupRowField("FA_CREATED_BY_FLG");
    public static final DateTimeRowField SCHED_DTTM = new DateTimeRowField("SCHED_DTTM");
    public static final LookupRowField FA_STATUS_FLG = new LookupRowField("FA_STATUS_FLG");
    public static final BooleanRowField ELIG_DISPATCH_SW = new BooleanRowField("ELIG_DISPATCH_SW");
    public static final StringRowField DISP_GRP_CD = new StringRowField("DISP_GRP_CD");
    public static final StringRowField FO_ID = new StringRowField("FO_ID");
    public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
    public static final StringRowField TEST_SEL_ID = new StringRowField("TEST_SEL_ID");
    public static final StringRowField USER_ID = new StringRowField("USER_ID");
    public static final StringRowField INSTRUCTIONS = new StringRowField("INSTRUCTIONS");
    public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
    public static final StringRowField FA_CAN_RSN_CD = new StringRowField("FA_CAN_RSN_CD");
    public static final StringRowField APP_SCHED_ID = new StringRowField("APP_SCHED_ID");
    public static final BooleanRowField ILM_ARCH_SW = new BooleanRowField("ILM_ARCH_SW");
    public static final DateRowField ILM_DT = new DateRowField("ILM_DT");
    /**
     * VERSION is a big-integer row field; a VERSION constant of the same kind also appears in
     * every list interface below, and each of these is a separate object.
     */
    public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    public static final StringRowField FA_EXT_ID = new StringRowField("FA_EXT_ID");
    public static final StringRowField FA_INT_STATUS_FLG = new StringRowField("FA_INT_STATUS_FLG");
    public static final StringRowField FA_DATA_AREA = new StringRowField("FA_DATA_AREA");
    public static final StringRowField FA_RESCHED_RSN_CD = new StringRowField("FA_RESCHED_RSN_CD");
    public static final BooleanRowField FA_TYPE_CHANGE_SW = new BooleanRowField("FA_TYPE_CHANGE_SW");
    public static final BooleanRowField C1_T_CHG_ALG_CALLED_SW = new BooleanRowField("C1_T_CHG_ALG_CALLED_SW");
    /**
     * After the row block, plain fields resume: SS_EVT_TYPE_FLG is a non-row lookup and NEW_FA_DT
     * a non-row date, unlike the row-kind lookups and dates above.
     */
    public static final LookupField SS_EVT_TYPE_FLG = new LookupField("SS_EVT_TYPE_FLG");
    public static final DateField NEW_FA_DT = new DateField("NEW_FA_DT");
    public static final StringField CUSTOM_AREA = new StringField("CUSTOM_AREA");
    public static final BooleanField C1_DISPLAY_RESCHED_SW = new BooleanField("C1_DISPLAY_RESCHED_SW");
    public static final DateTimeField C1_SCHED_DTTM = new DateTimeField("C1_SCHED_DTTM");
    public static final StringField IGNORE_CHECK_SECURITY_SW = new StringField("IGNORE_CHECK_SECURITY_SW");

    /**
     * HEADER repeats FA_ID, but as a plain StringField rather than the StringRowField used in
     * STRUCTURE and the lists, so STRUCTURE.HEADER.FA_ID and STRUCTURE.FA_ID are distinct
     * constants of different types.
     */
    public interface HEADER {
      public static final StringField FA_ID = new StringField("FA_ID");
    }

    /**
     * Inside a nested list interface, an unqualified FA_ID, SP_ID or VERSION resolves to that
     * list's own constant and not the STRUCTURE one, because the nearer declaration shadows the
     * enclosing one. Code outside must qualify, for example STRUCTURE.list_FA_STEP.SP_ID versus
     * STRUCTURE.SP_ID.
     */
    public interface list_FA_STEP {
      public static final StringRowField FA_ID = new StringRowField("FA_ID");
      /**
       * STEP_SEQ_NBR is a big-integer row field, so step rows carry a numeric sequence alongside
       * the activity id.
       */
      public static final BigIntegerRowField STEP_SEQ_NBR = new BigIntegerRowField("STEP_SEQ_NBR");
      public static final LookupRowField FA_STEP_TY_ACT_FLG = new LookupRowField("FA_STEP_TY_ACT_FLG");
      public static final StringRowField SPAWNED_FA_ID = new StringRowField("SPAWNED_FA_ID");
      public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");
      public static final StringRowField CC_ID = new StringRowField("CC_ID");
      public static final LookupRowField STP_ENTITY_FLG = new LookupRowField("STP_ENTITY_FLG");
      public static final StringRowField SP_ITEM_HIST_ID = new StringRowField("SP_ITEM_HIST_ID");
      public static final StringRowField SP_MTR_HIST_ID = new StringRowField("SP_MTR_HIST_ID");
      public static final StringRowField SP_ID = new StringRowField("SP_ID");
      public static final StringRowField ITEM_ID = new StringRowField("ITEM_ID");
      public static final StringRowField MR_ID = new StringRowField("MR_ID");
      public static final StringRowField MTR_CFG_MTR_ID = new StringRowField("MTR_CFG_MTR_ID");
      public static final StringRowField MTR_ID = new StringRowField("MTR_ID");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      public static final StringRowField DV_TEST_ID = new StringRowField("DV_TEST_ID");
      public static final StringRowField C1_T_FA_TYPE_CD = new StringRowField("C1_T_FA_TYPE_CD");
      public static final StringRowField C1_T_FA_STATUS_BEFORE = new StringRowField("C1_T_FA_STATUS_BEFORE");
      /**
       * The last four step constants are plain fields rather than row fields, following the same
       * split as STRUCTURE.
       */
      public static final StringField FA_STEP_TYPE_INFO = new StringField("FA_STEP_TYPE_INFO");
      public static final StringField STEP_ID_LABEL = new StringField("STEP_ID_LABEL");
      public static final StringField STEP_ID = new StringField("STEP_ID");
      public static final StringField FA_STEP_INFO = new StringField("FA_STEP_INFO");

      /**
       * name holds the list name "FA_STEP" as a ServiceListConstant, matching the interface
       * suffix; the other three lists follow the same rule with FA_CHAR, FA_REM and FA_LOG.
       */
      public static final ServiceListConstant name = new ServiceListConstant("FA_STEP");

    }

    /**
     * Characteristic rows hold several value columns side by side: CHAR_VAL, ADHOC_CHAR_VAL,
     * SRCH_CHAR_VAL and five numbered CHAR_VAL_FK columns, with CHAR_TYPE_CD and SEQ_NUM also
     * declared as row fields.
     */
    public interface list_FA_CHAR {
      public static final StringRowField FA_ID = new StringRowField("FA_ID");
      public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
      public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
      public static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
      public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
      public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
      public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
      public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
      public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
      public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
      public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      /**
       * From SRCH_NAV_KEY to CHAR_TYPE_DESCR the fields are plain variants, including one lookup
       * (CHAR_TYPE_FLG) and one switch (COMP_PK_SW).
       */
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

      public static final ServiceListConstant name = new ServiceListConstant("FA_CHAR");

    }

    public interface list_FA_REM {
      public static final StringRowField FA_ID = new StringRowField("FA_ID");
      public static final StringRowField FA_REM_CD = new StringRowField("FA_REM_CD");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      public static final LookupRowField FA_REM_STATUS_FLG = new LookupRowField("FA_REM_STATUS_FLG");
      public static final BooleanRowField ELIG_FOR_PROC_SW = new BooleanRowField("ELIG_FOR_PROC_SW");
      public static final StringRowField C1_T_ROW_DEFAULT_FOR_FLG = new StringRowField("C1_T_ROW_DEFAULT_FOR_FLG");
      /**
       * MESSAGE_CAT_NBR and MESSAGE_NBR are paired with the EXP_MSG string and are the only
       * non-row BigIntegerField constants in the file.
       */
      public static final BigIntegerField MESSAGE_CAT_NBR = new BigIntegerField("MESSAGE_CAT_NBR");
      public static final BigIntegerField MESSAGE_NBR = new BigIntegerField("MESSAGE_NBR");
      public static final StringField EXP_MSG = new StringField("EXP_MSG");

      public static final ServiceListConstant name = new ServiceListConstant("FA_REM");

    }

    /**
     * Log rows pair a row-kind SEQ_NUM with a LOG_DTTM date-time, the text, a user id and a type;
     * unlike the other lists, this one declares no plain (non-row) fields.
     */
    public interface list_FA_LOG {
      public static final StringRowField FA_ID = new StringRowField("FA_ID");
      public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
      public static final DateTimeRowField LOG_DTTM = new DateTimeRowField("LOG_DTTM");
      public static final StringRowField FA_LOG_TEXT = new StringRowField("FA_LOG_TEXT");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      public static final StringRowField USER_ID = new StringRowField("USER_ID");
      public static final StringRowField FA_LOG_TYP_FLG = new StringRowField("FA_LOG_TYP_FLG");

      public static final ServiceListConstant name = new ServiceListConstant("FA_LOG");

    }
  }
}
