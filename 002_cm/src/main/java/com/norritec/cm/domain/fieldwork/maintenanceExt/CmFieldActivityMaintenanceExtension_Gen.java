/*
 * Declares, as typed name constants, the data layout that a field activity maintenance extension
 * works with. It covers a set of top-level fields, a HEADER key, and four named lists: FA_STEP,
 * FA_CHAR, FA_REM and FA_LOG. The abstract class adds nothing to AbstractMaintenanceExtension
 * except the nested STRUCTURE interface, so subclasses inherit these constants and refer to them
 * by qualified name. Each constant only pairs a name string with a descriptor class that fixes its
 * value type. No code here reads or writes data, and there is no mutable state.
 */
package com.norritec.cm.domain.fieldwork.maintenanceExt;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Package-private and abstract, so it is never instantiated itself. It has no fields or methods of
 * its own; beyond AbstractMaintenanceExtension, a subclass gains only the STRUCTURE member type.
 */
abstract class CmFieldActivityMaintenanceExtension_Gen
    extends AbstractMaintenanceExtension
{
  /**
   * Every field in this interface is implicitly public, static and final, and every nested
   * interface is implicitly public and static, so the explicit modifiers change nothing. The
   * constants are object references, not compile-time constants. They are created when STRUCTURE
   * is first initialized, and each nested interface is initialized separately on first access to
   * one of its own fields.
   */
  public interface STRUCTURE {

    /**
     * Default For
     */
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

    /**
     * If true, rows are disabled after save.
     */
    public static final BooleanField DSBL_AFTER_SAVE_SW = new BooleanField("DSBL_AFTER_SAVE_SW");

    /**
     * action = "complete"
     */
    public static final BooleanField ACTION_COMPLETE_SW = new BooleanField("ACTION_COMPLETE_SW");

    /**
     * action = "cancel"
     */
    public static final BooleanField ACTION_CANCEL_SW = new BooleanField("ACTION_CANCEL_SW");

    /**
     * action = "hold"
     */
    public static final BooleanField ACTION_HOLD_SW = new BooleanField("ACTION_HOLD_SW");

    /**
     * action = "pending"
     */
    public static final BooleanField ACTION_PENDING_SW = new BooleanField("ACTION_PENDING_SW");

    /**
     * Optional reason for performing the action.
     */
    public static final StringField FA_REMARK_TEXT = new StringField("FA_REMARK_TEXT");

    /**
     * Upload Staging Information
     */
    public static final StringField FA_UPL_STG_INFO = new StringField("FA_UPL_STG_INFO");

    /**
     * WFM Enabled?
     */
    public static final BooleanField WFM_ENABLED_SW = new BooleanField("WFM_ENABLED_SW");

    /**
     * Whether the change algorithm has been called.
     */
    public static final BooleanField CHG_ALG_CALLED_SW = new BooleanField("CHG_ALG_CALLED_SW");

    /**
     * FA_ID here is a StringRowField, while HEADER.FA_ID is a plain StringField and each list
     * declares its own StringRowField FA_ID. They are separate objects that share only the name
     * string, so the qualifying interface decides which descriptor a caller gets.
     */
    public static final StringRowField FA_ID = new StringRowField("FA_ID");

    public static final StringRowField FA_TYPE_CD = new StringRowField("FA_TYPE_CD");

    public static final StringRowField SP_ID = new StringRowField("SP_ID");

    /**
     * Priority
     */
    public static final LookupRowField FA_PRIORITY_FLG = new LookupRowField("FA_PRIORITY_FLG");

    public static final LookupRowField FA_CREATED_BY_FLG = new LookupRowField("FA_CREATED_BY_FLG");

    /**
     * SCHED_DTTM is a DateTimeRowField; C1_SCHED_DTTM further down is a separate DateTimeField
     * with its own name string.
     */
    public static final DateTimeRowField SCHED_DTTM = new DateTimeRowField("SCHED_DTTM");

    /**
     * FA_STATUS_FLG is a LookupRowField, whereas FA_INT_STATUS_FLG below is declared as a
     * StringRowField.
     */
    public static final LookupRowField FA_STATUS_FLG = new LookupRowField("FA_STATUS_FLG");

    /**
     * Whether this field activity is eligible for dispatch.
     */
    public static final BooleanRowField ELIG_DISPATCH_SW = new BooleanRowField("ELIG_DISPATCH_SW");

    public static final StringRowField DISP_GRP_CD = new StringRowField("DISP_GRP_CD");

    public static final StringRowField FO_ID = new StringRowField("FO_ID");

    public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

    public static final StringRowField TEST_SEL_ID = new StringRowField("TEST_SEL_ID");

    public static final StringRowField USER_ID = new StringRowField("USER_ID");

    public static final StringRowField INSTRUCTIONS = new StringRowField("INSTRUCTIONS");

    /**
     * Description
     */
    public static final StringRowField DESCR254 = new StringRowField("DESCR254");

    public static final StringRowField FA_CAN_RSN_CD = new StringRowField("FA_CAN_RSN_CD");

    /**
     * Appointment schedule used for this field activity.
     */
    public static final StringRowField APP_SCHED_ID = new StringRowField("APP_SCHED_ID");

    /**
     * VERSION is declared again in list_FA_STEP, list_FA_CHAR, list_FA_REM and list_FA_LOG. Inside
     * a nested interface the simple name VERSION resolves to that interface's own constant,
     * shadowing this one.
     */
    public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    public static final StringRowField FA_EXT_ID = new StringRowField("FA_EXT_ID");

    /**
     * This is a StringRowField, not a LookupRowField like FA_STATUS_FLG, so its declared type is a
     * string descriptor. Changing the class here changes the constant's type for every place that
     * uses it.
     */
    public static final StringRowField FA_INT_STATUS_FLG = new StringRowField("FA_INT_STATUS_FLG");

    public static final StringRowField FA_DATA_AREA = new StringRowField("FA_DATA_AREA");

    public static final StringRowField FA_RESCHED_RSN_CD = new StringRowField("FA_RESCHED_RSN_CD");

    public static final BooleanRowField FA_TYPE_CHANGE_SW = new BooleanRowField("FA_TYPE_CHANGE_SW");

    /**
     * This is distinct from the top-level CHG_ALG_CALLED_SW. That one is a BooleanField; this one
     * is a BooleanRowField with a different name string, so the two never share a descriptor.
     */
    public static final BooleanRowField C1_T_CHG_ALG_CALLED_SW = new BooleanRowField("C1_T_CHG_ALG_CALLED_SW");

    public static final LookupField SS_EVT_TYPE_FLG = new LookupField("SS_EVT_TYPE_FLG");

    public static final DateField NEW_FA_DT = new DateField("NEW_FA_DT");

    public static final StringField CUSTOM_AREA = new StringField("CUSTOM_AREA");

    public static final BooleanField C1_DISPLAY_RESCHED_SW = new BooleanField("C1_DISPLAY_RESCHED_SW");

    /**
     * Appointment
     */
    public static final DateTimeField C1_SCHED_DTTM = new DateTimeField("C1_SCHED_DTTM");

    /**
     * Despite the _SW suffix this is a StringField, unlike the BooleanField switches above, so its
     * value type is string rather than boolean.
     */
    public static final StringField IGNORE_CHECK_SECURITY_SW = new StringField("IGNORE_CHECK_SECURITY_SW");

    /**
     * HEADER holds only FA_ID, as a plain StringField. Unlike the list interfaces, it declares no
     * ServiceListConstant name.
     */
    interface HEADER {

      public static final StringField FA_ID = new StringField("FA_ID");

    }

    /**
     * Each list interface groups the constants for one list and ends with a name constant whose
     * string matches the interface suffix, here FA_STEP. Renaming one without the other breaks
     * that pairing. Row descriptors and plain descriptors are mixed within a list.
     */
    interface list_FA_STEP {

      public static final StringRowField FA_ID = new StringRowField("FA_ID");

      /**
       * Sequence of the step.
       */
      public static final BigIntegerRowField STEP_SEQ_NBR = new BigIntegerRowField("STEP_SEQ_NBR");

      public static final LookupRowField FA_STEP_TY_ACT_FLG = new LookupRowField("FA_STEP_TY_ACT_FLG");

      /**
       * The field activity ID for any spawned field activity created by this step.
       */
      public static final StringRowField SPAWNED_FA_ID = new StringRowField("SPAWNED_FA_ID");

      public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");

      public static final StringRowField CC_ID = new StringRowField("CC_ID");

      public static final LookupRowField STP_ENTITY_FLG = new LookupRowField("STP_ENTITY_FLG");

      public static final StringRowField SP_ITEM_HIST_ID = new StringRowField("SP_ITEM_HIST_ID");

      public static final StringRowField SP_MTR_HIST_ID = new StringRowField("SP_MTR_HIST_ID");

      /**
       * SP_ID repeats the top-level SP_ID name string. Within this interface the simple name
       * refers to this constant.
       */
      public static final StringRowField SP_ID = new StringRowField("SP_ID");

      public static final StringRowField ITEM_ID = new StringRowField("ITEM_ID");

      public static final StringRowField MR_ID = new StringRowField("MR_ID");

      public static final StringRowField MTR_CFG_MTR_ID = new StringRowField("MTR_CFG_MTR_ID");

      public static final StringRowField MTR_ID = new StringRowField("MTR_ID");

      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      /**
       * Test selection for device.
       */
      public static final StringRowField DV_TEST_ID = new StringRowField("DV_TEST_ID");

      public static final StringRowField C1_T_FA_TYPE_CD = new StringRowField("C1_T_FA_TYPE_CD");

      public static final StringRowField C1_T_FA_STATUS_BEFORE = new StringRowField("C1_T_FA_STATUS_BEFORE");

      /**
       * This and the three constants after it are plain StringField, not row fields like the step
       * keys above them.
       */
      public static final StringField FA_STEP_TYPE_INFO = new StringField("FA_STEP_TYPE_INFO");

      public static final StringField STEP_ID_LABEL = new StringField("STEP_ID_LABEL");

      public static final StringField STEP_ID = new StringField("STEP_ID");

      public static final StringField FA_STEP_INFO = new StringField("FA_STEP_INFO");

      /**
       * Every list interface uses the same lower-case member name for its ServiceListConstant, so
       * list_X.name has the same form for each list.
       */
      public static final ServiceListConstant name = new ServiceListConstant("FA_STEP");

    }

    /**
     * FA_ID and VERSION recur here as this list's own constants, and SEQ_NUM also recurs in
     * list_FA_LOG under the same name string.
     */
    interface list_FA_CHAR {

      public static final StringRowField FA_ID = new StringRowField("FA_ID");

      /**
       * Characteristic Type
       */
      public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

      public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

      public static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");

      /**
       * The five CHAR_VAL_FK constants are declared from 5 down to 1. None refers to another, so
       * their textual initialization order has no effect.
       */
      public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

      public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

      public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

      public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

      public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

      public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

      public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      public static final StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");

      public static final StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");

      public static final StringField TBL_NAME = new StringField("TBL_NAME");

      public static final StringField INFO_PRG = new StringField("INFO_PRG");

      /**
       * CHAR_TYPE_FLG is a plain LookupField, while CHAR_TYPE_CD above is a StringRowField. The
       * two are unrelated descriptors with different names.
       */
      public static final LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");

      public static final StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");

      public static final StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");

      public static final StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");

      public static final BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");

      public static final StringField COMP_PK_STR = new StringField("COMP_PK_STR");

      public static final StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");

      /**
       * The list name string is FA_CHAR, matching this interface's suffix.
       */
      public static final ServiceListConstant name = new ServiceListConstant("FA_CHAR");

    }

    /**
     * Here row descriptors are mixed with three plain fields: two BigIntegerField message numbers
     * and the StringField EXP_MSG.
     */
    interface list_FA_REM {

      public static final StringRowField FA_ID = new StringRowField("FA_ID");

      public static final StringRowField FA_REM_CD = new StringRowField("FA_REM_CD");

      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      public static final LookupRowField FA_REM_STATUS_FLG = new LookupRowField("FA_REM_STATUS_FLG");

      public static final BooleanRowField ELIG_FOR_PROC_SW = new BooleanRowField("ELIG_FOR_PROC_SW");

      /**
       * This is separate from the top-level DEFAULT_FOR_FLG, which is a plain StringField with a
       * different name string.
       */
      public static final StringRowField C1_T_ROW_DEFAULT_FOR_FLG = new StringRowField("C1_T_ROW_DEFAULT_FOR_FLG");

      public static final BigIntegerField MESSAGE_CAT_NBR = new BigIntegerField("MESSAGE_CAT_NBR");

      public static final BigIntegerField MESSAGE_NBR = new BigIntegerField("MESSAGE_NBR");

      public static final StringField EXP_MSG = new StringField("EXP_MSG");

      /**
       * The list name string is FA_REM, matching this interface's suffix.
       */
      public static final ServiceListConstant name = new ServiceListConstant("FA_REM");

    }

    /**
     * USER_ID in this list shadows the top-level USER_ID within this interface. Both are
     * StringRowField with the same name string, but they are distinct objects.
     */
    interface list_FA_LOG {

      public static final StringRowField FA_ID = new StringRowField("FA_ID");

      public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

      /**
       * Date and time the log entry was created.
       */
      public static final DateTimeRowField LOG_DTTM = new DateTimeRowField("LOG_DTTM");

      public static final StringRowField FA_LOG_TEXT = new StringRowField("FA_LOG_TEXT");

      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      /**
       * User who created the log entry.
       */
      public static final StringRowField USER_ID = new StringRowField("USER_ID");

      /**
       * Like FA_INT_STATUS_FLG, this _FLG constant is a StringRowField rather than a
       * LookupRowField.
       */
      public static final StringRowField FA_LOG_TYP_FLG = new StringRowField("FA_LOG_TYP_FLG");

      /**
       * The list name string is FA_LOG, matching this interface's suffix.
       */
      public static final ServiceListConstant name = new ServiceListConstant("FA_LOG");

    }

  }

}
