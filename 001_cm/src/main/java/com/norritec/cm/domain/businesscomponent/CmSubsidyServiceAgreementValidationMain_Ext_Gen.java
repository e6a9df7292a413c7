/*
 * Declares a catalogue of typed field handles and list handles for one maintenance structure, hung
 * off an abstract base that extends AbstractMaintenanceExtension. Everything sits in the nested
 * STRUCTURE interface: a HEADER sub-interface, plain fields and row fields of the main record, and
 * one list_ sub-interface per repeating list. Each handle is built from a string key, and each
 * list carries a ServiceListConstant called name next to the fields of its rows. The class
 * declares no methods or instance state, so any behaviour comes from AbstractMaintenanceExtension
 * or from subclasses, which reach these handles by qualified name such as
 * STRUCTURE.list_SA_SP.SP_ID.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.BigDecimalRowField;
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
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.base.support.service.constants.TimeRowField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Declared abstract and without an access modifier, so it cannot be instantiated and only classes
 * in this package can extend it. No constructor is declared, so the implicit one calls the
 * no-argument constructor of AbstractMaintenanceExtension, which that class must make accessible.
 */
abstract class CmSubsidyServiceAgreementValidationMain_Ext_Gen extends AbstractMaintenanceExtension {
  /**
   * Every field in this interface and its nested interfaces is implicitly public static final.
   * Each one is built once, when the interface that declares it is first initialized. A key that
   * appears in several interfaces, such as SA_ID, therefore gives distinct handle objects that
   * share the same string.
   */
  public interface STRUCTURE {
    /**
     * Repeats four keys that also appear at STRUCTURE level, but the types differ: SA_ID is a
     * StringField here and a StringRowField on the main record. Pick the handle from the interface
     * that matches the part of the structure being read, because the two are separate Java types.
     */
    interface HEADER {
      LookupField TIME_MODE_FLG = new LookupField("TIME_MODE_FLG");
      StringField LOG_STM_SHIFT_CD = new StringField("LOG_STM_SHIFT_CD");
      StringField PHY_STM_SHIFT_CD = new StringField("PHY_STM_SHIFT_CD");
      StringField SA_ID = new StringField("SA_ID");
    }
    /**
     * From here to START_OPT_REQ_SW the main record gets plain Field handles, with no row
     * variants. The row-typed handles for the same record come after the lists, so the record's
     * fields are split into two blocks around the list interfaces.
     */
    LookupField TIME_MODE_FLG = new LookupField("TIME_MODE_FLG");
    StringField LOG_STM_SHIFT_CD = new StringField("LOG_STM_SHIFT_CD");
    StringField PHY_STM_SHIFT_CD = new StringField("PHY_STM_SHIFT_CD");
    StringField LOG_STM_SHIFT_DESC = new StringField("LOG_STM_SHIFT_DESC");
    StringField STM_SHIFT_REMARK = new StringField("STM_SHIFT_REMARK");
    StringField SA_INFO = new StringField("SA_INFO");
    StringField ACCT_NAME_INFO = new StringField("ACCT_NAME_INFO");
    StringField PREMISE_INFO = new StringField("PREMISE_INFO");
    StringField START_OPT_INFO = new StringField("START_OPT_INFO");
    StringField SA_TYPE_INFO = new StringField("SA_TYPE_INFO");
    StringField DEBT_CL_INFO = new StringField("DEBT_CL_INFO");
    StringField SIC_INFO = new StringField("SIC_INFO");
    /**
     * RECUR_CHARGE is a BigDecimalField, while CUR_AMT and TOT_AMT are MoneyField. Code that moves
     * a value between these must convert between the two handle types; it cannot treat them as one
     * type.
     */
    BigDecimalField RECUR_CHARGE = new BigDecimalField("RECUR_CHARGE");
    MoneyField CUR_AMT = new MoneyField("CUR_AMT");
    MoneyField TOT_AMT = new MoneyField("TOT_AMT");
    StringField RECUR_CHG_LBL = new StringField("RECUR_CHG_LBL");
    StringField SA_REL_INFO = new StringField("SA_REL_INFO");
    StringField ENRL_INFO = new StringField("ENRL_INFO");
    StringField SA_REMARKS = new StringField("SA_REMARKS");
    StringField DECLINE_RSN = new StringField("DECLINE_RSN");
    StringField NBB_RR_DESCR = new StringField("NBB_RR_DESCR");
    StringField TOT_AMT_TOBILL_LBL = new StringField("TOT_AMT_TOBILL_LBL");
    /**
     * Each switch in this block is its own BooleanField keyed by its own string. Nothing in these
     * declarations links one switch to another or requires that only one of them is set.
     */
    BooleanField FT_EXIST_SW = new BooleanField("FT_EXIST_SW");
    DateField NEW_EFF_DT = new DateField("NEW_EFF_DT");
    DateField SS_OPT_EFFDT = new DateField("SS_OPT_EFFDT");
    StringField NEW_START_OPT_CD = new StringField("NEW_START_OPT_CD");
    StringField NEW_START_OPT_DESC = new StringField("NEW_START_OPT_DESC");
    /**
     * The activate, stop, cancel, close and PSA switches are nine independent booleans. Any rule
     * about which combinations are allowed must live in the code that reads them, because the
     * declarations impose none.
     */
    BooleanField ACTIVATE_SW = new BooleanField("ACTIVATE_SW");
    BooleanField STOP_SW = new BooleanField("STOP_SW");
    BooleanField CANCEL_SW = new BooleanField("CANCEL_SW");
    BooleanField CLOSE_SW = new BooleanField("CLOSE_SW");
    BooleanField APLY_ST_OPT_SW = new BooleanField("APLY_ST_OPT_SW");
    BooleanField PSA_ACTIVATE_SW = new BooleanField("PSA_ACTIVATE_SW");
    BooleanField PSA_ACCEPT_SW = new BooleanField("PSA_ACCEPT_SW");
    BooleanField PSA_DECLINE_SW = new BooleanField("PSA_DECLINE_SW");
    BooleanField PSA_CANCEL_SW = new BooleanField("PSA_CANCEL_SW");
    BooleanField PSA_REACTIVATE_SW = new BooleanField("PSA_REACTIVATE_SW");
    BooleanField REINSTATE_SW = new BooleanField("REINSTATE_SW");
    BooleanField INITIATE_STOP_SW = new BooleanField("INITIATE_STOP_SW");
    /**
     * The three *_CONT_FLG handles are LookupField, while the four BF_SRCH_FLG_* handles after
     * them are StringField. The single BF_SRCH_FLG near the end of STRUCTURE is a LookupField
     * again, so each of these related keys needs the access that matches its own type.
     */
    LookupField R_CONT_FLG = new LookupField("R_CONT_FLG");
    LookupField V_CONT_FLG = new LookupField("V_CONT_FLG");
    LookupField T_CONT_FLG = new LookupField("T_CONT_FLG");
    StringField BF_SRCH_FLG_RDR = new StringField("BF_SRCH_FLG_RDR");
    StringField BF_SRCH_FLG_VAL = new StringField("BF_SRCH_FLG_VAL");
    StringField BF_SRCH_FLG_TOU = new StringField("BF_SRCH_FLG_TOU");
    StringField BF_SRCH_FLG_TAX = new StringField("BF_SRCH_FLG_TAX");
    StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");
    /**
     * DFLT_COP_EFF_DTTM and DFLT_COP_EXPIRE_DTTM are typed StringField, whereas EFF_DTTM and
     * EXPIRE_DTTM in list_SA_COP are DateTimeRowField. Copying a default into a list row therefore
     * means converting between a string and a date-time.
     */
    StringField DFLT_COP_EFF_DTTM = new StringField("DFLT_COP_EFF_DTTM");
    StringField DFLT_COP_EXPIRE_DTTM = new StringField("DFLT_COP_EXPIRE_DTTM");
    LookupField SPECIAL_ROLE_FLG = new LookupField("SPECIAL_ROLE_FLG");
    LookupField ALLOW_RCR_CHG_FLG = new LookupField("ALLOW_RCR_CHG_FLG");
    LookupField REQ_AMT_BILL_FLG = new LookupField("REQ_AMT_BILL_FLG");
    BooleanField PREM_REQ_SW = new BooleanField("PREM_REQ_SW");
    BooleanField SA_ALLOW_EST_SW = new BooleanField("SA_ALLOW_EST_SW");
    BooleanField ALLOW_SP_SW = new BooleanField("ALLOW_SP_SW");
    BooleanField RT_REQ_SW = new BooleanField("RT_REQ_SW");
    BooleanField ONE_TIME_CH_SW = new BooleanField("ONE_TIME_CH_SW");
    BooleanField SUB_SA_SW = new BooleanField("SUB_SA_SW");
    BooleanField START_OPT_REQ_SW = new BooleanField("START_OPT_REQ_SW");
    /**
     * Every list interface follows this shape: a ServiceListConstant name that identifies the
     * list, row-typed handles, and optionally plain handles. In this list FA_INFO and SCHED_DTTM
     * are the plain handles, and the two are mixed in with the row handles.
     */
    interface list_SA_SP_FA {
      /**
       * The string given to ServiceListConstant matches the interface's suffix after list_. If a
       * list is renamed, the interface name and this string have to be changed together so the two
       * stay matched.
       */
      ServiceListConstant name =
          new ServiceListConstant("SA_SP_FA");
      StringRowField SA_SP_ID = new StringRowField("SA_SP_ID");
      StringRowField FA_ID = new StringRowField("FA_ID");
      StringRowField SA_ID = new StringRowField("SA_ID");
      StringRowField SP_ID = new StringRowField("SP_ID");
      LookupRowField SA_SP_FA_TYPE_FLG = new LookupRowField("SA_SP_FA_TYPE_FLG");
      /**
       * VERSION appears as a BigIntegerRowField in every list interface except list_SA_ARREARS,
       * and once more at STRUCTURE level for the main record.
       */
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      StringField FA_INFO = new StringField("FA_INFO");
      DateTimeField SCHED_DTTM = new DateTimeField("SCHED_DTTM");
    }
    /**
     * Rows here are keyed by SA_SP_ID, not SA_ID, but otherwise the list closely mirrors
     * list_SA_CHAR. It lacks SRCH_CHAR_VAL, and it has no CALL_ORIG_FM_FLG handle.
     */
    interface list_SA_SP_CHAR {
      ServiceListConstant name =
          new ServiceListConstant("SA_SP_CHAR");
      StringRowField SA_SP_ID = new StringRowField("SA_SP_ID");
      StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
      DateRowField EFFDT = new DateRowField("EFFDT");
      StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
      /**
       * The five foreign-key value slots are separate StringRowFields. A caller that fills one
       * slot still has to address each of the others by its own handle.
       */
      StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
      StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
      StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
      StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
      StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
      /**
       * From SRCH_NAV_KEY to COMP_PK_STR the handles are plain fields inside a row list.
       * COMP_PK_SW is the only boolean among them.
       */
      StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");
      StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
      StringField TBL_NAME = new StringField("TBL_NAME");
      StringField INFO_PRG = new StringField("INFO_PRG");
      LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");
      StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");
      StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");
      StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");
      BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");
      StringField COMP_PK_STR = new StringField("COMP_PK_STR");
    }
    /**
     * START_DTTM and STOP_DTTM are DateTimeRowField, so rows in this list carry a time of day. The
     * START_DT and END_DT handles in the contract lists are date-only DateRowField.
     */
    interface list_SA_SP {
      ServiceListConstant name =
          new ServiceListConstant("SA_SP");
      StringRowField SP_ID = new StringRowField("SP_ID");
      StringRowField SA_SP_ID = new StringRowField("SA_SP_ID");
      StringRowField SA_ID = new StringRowField("SA_ID");
      DateTimeRowField START_DTTM = new DateTimeRowField("START_DTTM");
      StringRowField START_MR_ID = new StringRowField("START_MR_ID");
      DateTimeRowField STOP_DTTM = new DateTimeRowField("STOP_DTTM");
      LookupRowField USAGE_FLG = new LookupRowField("USAGE_FLG");
      StringRowField STOP_MR_ID = new StringRowField("STOP_MR_ID");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      /**
       * USE_PCT is a BigIntegerRowField, so it holds whole numbers only. A value such as 50 fits,
       * while a fractional share such as 33.5 cannot be stored through this handle.
       */
      BigIntegerRowField USE_PCT = new BigIntegerRowField("USE_PCT");
      LookupRowField SP_SUBTYPE_FLG = new LookupRowField("SP_SUBTYPE_FLG");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
      StringField SP_INFO = new StringField("SP_INFO");
      StringField MTR_ITEM_INFO = new StringField("MTR_ITEM_INFO");
      StringField START_MR_INFO = new StringField("START_MR_INFO");
      StringField STOP_MR_INFO = new StringField("STOP_MR_INFO");
      /**
       * MTR_ITEM_ID is a plain StringField, unlike the SP_ID and MR id handles above it, which are
       * row fields.
       */
      StringField MTR_ITEM_ID = new StringField("MTR_ITEM_ID");
    }
    /**
     * Each row pairs an EFFDT with an RS_CD. RS_VERSION_FLG and DESCR are plain fields that sit
     * alongside the row handles.
     */
    interface list_SA_RS_HIST {
      ServiceListConstant name =
          new ServiceListConstant("SA_RS_HIST");
      StringRowField SA_ID = new StringRowField("SA_ID");
      DateRowField EFFDT = new DateRowField("EFFDT");
      StringRowField RS_CD = new StringRowField("RS_CD");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
      LookupField RS_VERSION_FLG = new LookupField("RS_VERSION_FLG");
      StringField DESCR = new StringField("DESCR");
    }
    /**
     * This list, list_SA_TAX_EXEMPTION, list_SA_CONTRACT_VALUE, list_TOU_CONT and
     * list_SA_CONTRACT_TERMS all declare the same twelve row handles with the same keys. What
     * tells them apart is their name constant and a few extra plain fields.
     */
    interface list_SA_CONTRACT_RIDER {
      ServiceListConstant name =
          new ServiceListConstant("SA_CONTRACT_RIDER");
      StringRowField SA_ID = new StringRowField("SA_ID");
      LookupRowField CONTERM_TYPE_FLG = new LookupRowField("CONTERM_TYPE_FLG");
      StringRowField BF_CD = new StringRowField("BF_CD");
      DateRowField START_DT = new DateRowField("START_DT");
      DateRowField END_DT = new DateRowField("END_DT");
      BigDecimalRowField PCT_EXEMPT = new BigDecimalRowField("PCT_EXEMPT");
      StringRowField TAX_CERT = new StringRowField("TAX_CERT");
      StringRowField TAX_EX_TYPE_CD = new StringRowField("TAX_EX_TYPE_CD");
      StringRowField TOU_GRP_CD = new StringRowField("TOU_GRP_CD");
      BigDecimalRowField VAL = new BigDecimalRowField("VAL");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
      StringField BF_CD_DESCR = new StringField("BF_CD_DESCR");
    }
    /**
     * Has the same row keys as list_SA_CONTRACT_RIDER, and the same single extra BF_CD_DESCR. Use
     * the handles nested in the list you are working on, so the list name and the row handles come
     * from the same interface.
     */
    interface list_SA_TAX_EXEMPTION {
      ServiceListConstant name =
          new ServiceListConstant("SA_TAX_EXEMPTION");
      StringRowField SA_ID = new StringRowField("SA_ID");
      LookupRowField CONTERM_TYPE_FLG = new LookupRowField("CONTERM_TYPE_FLG");
      StringRowField BF_CD = new StringRowField("BF_CD");
      DateRowField START_DT = new DateRowField("START_DT");
      DateRowField END_DT = new DateRowField("END_DT");
      BigDecimalRowField PCT_EXEMPT = new BigDecimalRowField("PCT_EXEMPT");
      StringRowField TAX_CERT = new StringRowField("TAX_CERT");
      StringRowField TAX_EX_TYPE_CD = new StringRowField("TAX_EX_TYPE_CD");
      StringRowField TOU_GRP_CD = new StringRowField("TOU_GRP_CD");
      BigDecimalRowField VAL = new BigDecimalRowField("VAL");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
      StringField BF_CD_DESCR = new StringField("BF_CD_DESCR");
    }
    /**
     * On top of the shared twelve row handles, adds three BigDecimalField values and a
     * VAL_TYPE_FLG lookup. All four are plain fields, not row fields, and sit next to the row
     * field VAL.
     */
    interface list_SA_CONTRACT_VALUE {
      ServiceListConstant name =
          new ServiceListConstant("SA_CONTRACT_VALUE");
      StringRowField SA_ID = new StringRowField("SA_ID");
      LookupRowField CONTERM_TYPE_FLG = new LookupRowField("CONTERM_TYPE_FLG");
      StringRowField BF_CD = new StringRowField("BF_CD");
      DateRowField START_DT = new DateRowField("START_DT");
      DateRowField END_DT = new DateRowField("END_DT");
      BigDecimalRowField PCT_EXEMPT = new BigDecimalRowField("PCT_EXEMPT");
      StringRowField TAX_CERT = new StringRowField("TAX_CERT");
      StringRowField TAX_EX_TYPE_CD = new StringRowField("TAX_EX_TYPE_CD");
      StringRowField TOU_GRP_CD = new StringRowField("TOU_GRP_CD");
      BigDecimalRowField VAL = new BigDecimalRowField("VAL");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
      BigDecimalField VAL_CHARGE = new BigDecimalField("VAL_CHARGE");
      BigDecimalField VAL_PERCENTAGE = new BigDecimalField("VAL_PERCENTAGE");
      BigDecimalField VAL_UNIT_RATE = new BigDecimalField("VAL_UNIT_RATE");
      LookupField VAL_TYPE_FLG = new LookupField("VAL_TYPE_FLG");
      StringField BF_CD_DESCR = new StringField("BF_CD_DESCR");
    }
    /**
     * The only list with no row-typed handles and no VERSION; all five of its handles are plain
     * fields.
     */
    interface list_SA_ARREARS {
      ServiceListConstant name =
          new ServiceListConstant("SA_ARREARS");
      StringField SA_ID = new StringField("SA_ID");
      /**
       * Age is declared twice, once as the string DAYS_AGE and once as the BigInteger DAYS_AGE_N.
       * The two are independent handles, and nothing here keeps their values consistent.
       */
      StringField DAYS_AGE = new StringField("DAYS_AGE");
      BigIntegerField DAYS_AGE_N = new BigIntegerField("DAYS_AGE_N");
      MoneyField ARS_AMT = new MoneyField("ARS_AMT");
      BooleanField CHECKED_FOR_PA_SW = new BooleanField("CHECKED_FOR_PA_SW");
    }
    /**
     * Rows are keyed by CONT_QTY_TYPE_CD and EFFDT. The quantity itself is a BigDecimalRowField,
     * so it can hold fractional values.
     */
    interface list_SA_QTY {
      ServiceListConstant name =
          new ServiceListConstant("SA_QTY");
      StringRowField SA_ID = new StringRowField("SA_ID");
      StringRowField CONT_QTY_TYPE_CD = new StringRowField("CONT_QTY_TYPE_CD");
      BigDecimalRowField CONT_QTY = new BigDecimalRowField("CONT_QTY");
      DateRowField EFFDT = new DateRowField("EFFDT");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
    }
    /**
     * Each row carries a single MoneyRowField amount, RCR_CHG_AMT, against an EFFDT. Compare
     * RECUR_CHARGE at STRUCTURE level, which is a BigDecimalField.
     */
    interface list_SA_RCHG {
      ServiceListConstant name =
          new ServiceListConstant("SA_RCHG");
      StringRowField SA_ID = new StringRowField("SA_ID");
      DateRowField EFFDT = new DateRowField("EFFDT");
      MoneyRowField RCR_CHG_AMT = new MoneyRowField("RCR_CHG_AMT");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
    }
    /**
     * Keyed by SA_ID. Compared with list_SA_SP_CHAR it adds SRCH_CHAR_VAL and the origin flag.
     */
    interface list_SA_CHAR {
      ServiceListConstant name =
          new ServiceListConstant("SA_CHAR");
      StringRowField SA_ID = new StringRowField("SA_ID");
      StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
      DateRowField EFFDT = new DateRowField("EFFDT");
      StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
      StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
      StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
      StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
      StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
      StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
      StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
      /**
       * Named CALL_ORIG_FM_FLG without the C1_T_ prefix that the origin flag carries in the other
       * lists. Code that loops over several lists cannot use one key for the origin flag in all of
       * them.
       */
      LookupRowField CALL_ORIG_FM_FLG = new LookupRowField("CALL_ORIG_FM_FLG");
      StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");
      StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
      StringField TBL_NAME = new StringField("TBL_NAME");
      StringField INFO_PRG = new StringField("INFO_PRG");
      LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");
      StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");
      StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");
      StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");
      BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");
      StringField COMP_PK_STR = new StringField("COMP_PK_STR");
    }
    /**
     * Rows pair a BILL_MSG_CD with its type flag and SA_ID. BMSG_DESCR is a plain field.
     */
    interface list_MSGS {
      ServiceListConstant name =
          new ServiceListConstant("MSGS");
      StringRowField BILL_MSG_CD = new StringRowField("BILL_MSG_CD");
      LookupRowField BILL_MSG_TYPE_FLG = new LookupRowField("BILL_MSG_TYPE_FLG");
      StringRowField SA_ID = new StringRowField("SA_ID");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      StringField BMSG_DESCR = new StringField("BMSG_DESCR");
    }
    /**
     * This list refers to its record through C1_T_SA_ID rather than SA_ID. OVRD_DTTM is a
     * date-time, and EFF_STATUS is a lookup row field.
     */
    interface list_SA_COP_OVRD {
      ServiceListConstant name =
          new ServiceListConstant("SA_COP_OVRD");
      StringRowField SA_CONT_OPT_ID = new StringRowField("SA_CONT_OPT_ID");
      StringRowField CONT_OPT_EVT_ID = new StringRowField("CONT_OPT_EVT_ID");
      DateTimeRowField OVRD_DTTM = new DateTimeRowField("OVRD_DTTM");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      LookupRowField EFF_STATUS = new LookupRowField("EFF_STATUS");
      StringRowField C1_T_SA_ID = new StringRowField("C1_T_SA_ID");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
      StringField CONT_OPT_EVT_DESCR = new StringField("CONT_OPT_EVT_DESCR");
    }
    /**
     * Rows carry an EFF_DTTM and EXPIRE_DTTM range per SA_CONT_OPT_ID. The STRUCTURE-level
     * DFLT_COP_* strings are the matching plain fields.
     */
    interface list_SA_COP {
      ServiceListConstant name =
          new ServiceListConstant("SA_COP");
      StringRowField SA_CONT_OPT_ID = new StringRowField("SA_CONT_OPT_ID");
      StringRowField CONT_OPT_ID = new StringRowField("CONT_OPT_ID");
      StringRowField SA_ID = new StringRowField("SA_ID");
      DateTimeRowField EFF_DTTM = new DateTimeRowField("EFF_DTTM");
      DateTimeRowField EXPIRE_DTTM = new DateTimeRowField("EXPIRE_DTTM");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
      /**
       * C1_T_DEFAULT_FOR_CSCOR is a StringRowField, while the similar default handles in
       * list_SA_INTV and list_SA_TOU are LookupRowField.
       */
      StringRowField C1_T_DEFAULT_FOR_CSCOR = new StringRowField("C1_T_DEFAULT_FOR_CSCOR");
      StringField CONT_OPT_INFO = new StringField("CONT_OPT_INFO");
    }
    /**
     * Each row has START_DTTM and END_DTTM, EFF_STATUS and a default-for lookup, followed by plain
     * fields for algorithm and description.
     */
    interface list_SA_INTV {
      ServiceListConstant name =
          new ServiceListConstant("SA_INTV");
      StringRowField SA_ID = new StringRowField("SA_ID");
      StringRowField INTV_PF_REL_TYP_CD = new StringRowField("INTV_PF_REL_TYP_CD");
      StringRowField INTV_PF_ID = new StringRowField("INTV_PF_ID");
      DateTimeRowField START_DTTM = new DateTimeRowField("START_DTTM");
      DateTimeRowField END_DTTM = new DateTimeRowField("END_DTTM");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      LookupRowField EFF_STATUS = new LookupRowField("EFF_STATUS");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
      LookupRowField C1_T_DEFAULT_FOR_ISIPR = new LookupRowField("C1_T_DEFAULT_FOR_ISIPR");
      StringField INTV_PF_INFO = new StringField("INTV_PF_INFO");
      StringField PFRELTY_DESCR = new StringField("PFRELTY_DESCR");
      StringField ALG_CD = new StringField("ALG_CD");
      StringField ALG_DESCR = new StringField("ALG_DESCR");
      LookupField CRE_PRIO_FLG = new LookupField("CRE_PRIO_FLG");
      /**
       * CRE_PF_SW is typed StringField, so it is read and written as a string, not through a
       * BooleanField.
       */
      StringField CRE_PF_SW = new StringField("CRE_PF_SW");
    }
    /**
     * Has the same layout as list_SA_INTV, with the TOU_MAP and TMAP keys in place of the INTV_PF
     * ones. It also has no counterpart to CRE_PF_SW.
     */
    interface list_SA_TOU {
      ServiceListConstant name =
          new ServiceListConstant("SA_TOU");
      StringRowField SA_ID = new StringRowField("SA_ID");
      StringRowField TMAP_REL_TYPE_CD = new StringRowField("TMAP_REL_TYPE_CD");
      StringRowField TOU_MAP_ID = new StringRowField("TOU_MAP_ID");
      DateTimeRowField START_DTTM = new DateTimeRowField("START_DTTM");
      DateTimeRowField END_DTTM = new DateTimeRowField("END_DTTM");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      LookupRowField EFF_STATUS = new LookupRowField("EFF_STATUS");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
      LookupRowField C1_T_DEFAULT_FOR_ISTMR = new LookupRowField("C1_T_DEFAULT_FOR_ISTMR");
      StringField TOU_MAP_INFO = new StringField("TOU_MAP_INFO");
      StringField TMRELTY_DESCR = new StringField("TMRELTY_DESCR");
      StringField ALG_CD = new StringField("ALG_CD");
      StringField ALG_DESCR = new StringField("ALG_DESCR");
      LookupField CRE_PRIO_FLG = new LookupField("CRE_PRIO_FLG");
    }
    /**
     * Declares exactly the same handles and keys as list_TOU_CONT_VAL2. The two differ only in
     * their name constant.
     */
    interface list_TOU_CONT_VAL {
      ServiceListConstant name =
          new ServiceListConstant("TOU_CONT_VAL");
      StringRowField SA_ID = new StringRowField("SA_ID");
      LookupRowField CONTERM_TYPE_FLG = new LookupRowField("CONTERM_TYPE_FLG");
      DateRowField START_DT = new DateRowField("START_DT");
      StringRowField BF_CD = new StringRowField("BF_CD");
      StringRowField TOU_GRP_CD = new StringRowField("TOU_GRP_CD");
      StringRowField TOU_CD = new StringRowField("TOU_CD");
      BigDecimalRowField VAL = new BigDecimalRowField("VAL");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
      StringField TOU_CD_DESCR = new StringField("TOU_CD_DESCR");
    }
    /**
     * Has the shared twelve contract row handles, plus two plain description fields: BF_CD_DESCR
     * and TOU_GRP_DESC.
     */
    interface list_TOU_CONT {
      ServiceListConstant name =
          new ServiceListConstant("TOU_CONT");
      StringRowField SA_ID = new StringRowField("SA_ID");
      LookupRowField CONTERM_TYPE_FLG = new LookupRowField("CONTERM_TYPE_FLG");
      StringRowField BF_CD = new StringRowField("BF_CD");
      DateRowField START_DT = new DateRowField("START_DT");
      DateRowField END_DT = new DateRowField("END_DT");
      BigDecimalRowField PCT_EXEMPT = new BigDecimalRowField("PCT_EXEMPT");
      StringRowField TAX_CERT = new StringRowField("TAX_CERT");
      StringRowField TAX_EX_TYPE_CD = new StringRowField("TAX_EX_TYPE_CD");
      StringRowField TOU_GRP_CD = new StringRowField("TOU_GRP_CD");
      BigDecimalRowField VAL = new BigDecimalRowField("VAL");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
      StringField BF_CD_DESCR = new StringField("BF_CD_DESCR");
      StringField TOU_GRP_DESC = new StringField("TOU_GRP_DESC");
    }
    /**
     * Rows are ordered within a BILL_SCNR_ID by the BigInteger SEQNO, and they reference their
     * record through C1_T_SA_ID.
     */
    interface list_BSS {
      ServiceListConstant name =
          new ServiceListConstant("BSS");
      StringRowField BILL_SCNR_ID = new StringRowField("BILL_SCNR_ID");
      BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
      StringRowField SQI_CD = new StringRowField("SQI_CD");
      StringRowField TOU_CD = new StringRowField("TOU_CD");
      StringRowField UOM_CD = new StringRowField("UOM_CD");
      /**
       * PROP_SQ is a BigDecimalRowField, so it can hold fractional quantities, unlike the
       * BigInteger SEQNO.
       */
      BigDecimalRowField PROP_SQ = new BigDecimalRowField("PROP_SQ");
      StringRowField SP_ID = new StringRowField("SP_ID");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      StringRowField C1_T_SA_ID = new StringRowField("C1_T_SA_ID");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
      StringField SP_INFO = new StringField("SP_INFO");
      StringField UOM_DESCR = new StringField("UOM_DESCR");
      StringField TOU_DESCR = new StringField("TOU_DESCR");
      StringField SQI_DESCR = new StringField("SQI_DESCR");
    }
    /**
     * Links a BILL_SCNR_ID to an SA_ID over a START_DT to END_DT range of dates.
     */
    interface list_BSC {
      ServiceListConstant name =
          new ServiceListConstant("BSC");
      StringRowField BILL_SCNR_ID = new StringRowField("BILL_SCNR_ID");
      StringRowField SA_ID = new StringRowField("SA_ID");
      DateRowField START_DT = new DateRowField("START_DT");
      DateRowField END_DT = new DateRowField("END_DT");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
    }
    /**
     * Rows hold a TC_TYPE_CD over a date range. The plain TC_TYPE_CD and TC_TYPE_TXT at STRUCTURE
     * level are separate handles from the row handle declared here.
     */
    interface list_SA_TC {
      ServiceListConstant name =
          new ServiceListConstant("SA_TC");
      StringRowField SA_ID = new StringRowField("SA_ID");
      StringRowField TC_TYPE_CD = new StringRowField("TC_TYPE_CD");
      DateRowField START_DT = new DateRowField("START_DT");
      DateRowField END_DT = new DateRowField("END_DT");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
      StringField TC_DESCR = new StringField("TC_DESCR");
    }
    /**
     * Has the same handles as list_TOU_CONT_VAL. Only the name string "TOU_CONT_VAL2" tells the
     * two lists apart.
     */
    interface list_TOU_CONT_VAL2 {
      ServiceListConstant name =
          new ServiceListConstant("TOU_CONT_VAL2");
      StringRowField SA_ID = new StringRowField("SA_ID");
      LookupRowField CONTERM_TYPE_FLG = new LookupRowField("CONTERM_TYPE_FLG");
      DateRowField START_DT = new DateRowField("START_DT");
      StringRowField BF_CD = new StringRowField("BF_CD");
      StringRowField TOU_GRP_CD = new StringRowField("TOU_GRP_CD");
      StringRowField TOU_CD = new StringRowField("TOU_CD");
      BigDecimalRowField VAL = new BigDecimalRowField("VAL");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
      StringField TOU_CD_DESCR = new StringField("TOU_CD_DESCR");
    }
    /**
     * The only contract-shaped list that has just the twelve shared row handles, with no
     * description or derived plain fields.
     */
    interface list_SA_CONTRACT_TERMS {
      ServiceListConstant name =
          new ServiceListConstant("SA_CONTRACT_TERMS");
      StringRowField SA_ID = new StringRowField("SA_ID");
      LookupRowField CONTERM_TYPE_FLG = new LookupRowField("CONTERM_TYPE_FLG");
      StringRowField BF_CD = new StringRowField("BF_CD");
      DateRowField START_DT = new DateRowField("START_DT");
      DateRowField END_DT = new DateRowField("END_DT");
      BigDecimalRowField PCT_EXEMPT = new BigDecimalRowField("PCT_EXEMPT");
      StringRowField TAX_CERT = new StringRowField("TAX_CERT");
      StringRowField TAX_EX_TYPE_CD = new StringRowField("TAX_EX_TYPE_CD");
      StringRowField TOU_GRP_CD = new StringRowField("TOU_GRP_CD");
      BigDecimalRowField VAL = new BigDecimalRowField("VAL");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      LookupRowField C1_T_CALL_ORIG_FM_FLG = new LookupRowField("C1_T_CALL_ORIG_FM_FLG");
    }
    /**
     * Row-typed handles of the main record start here and run to IB_SA_CUTOFF_DTTM_TM. Plain
     * fields for the same record follow them.
     */
    StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");
    StringRowField SA_ID = new StringRowField("SA_ID");
    StringRowField SA_TYPE_CD = new StringRowField("SA_TYPE_CD");
    LookupRowField SA_STATUS_FLG = new LookupRowField("SA_STATUS_FLG");
    StringRowField ACCT_ID = new StringRowField("ACCT_ID");
    DateRowField START_DT = new DateRowField("START_DT");
    DateRowField END_DT = new DateRowField("END_DT");
    StringRowField OLD_ACCT_ID = new StringRowField("OLD_ACCT_ID");
    StringRowField SA_REL_ID = new StringRowField("SA_REL_ID");
    BooleanRowField ALLOW_EST_SW = new BooleanRowField("ALLOW_EST_SW");
    LookupRowField CUST_READ_FLG = new LookupRowField("CUST_READ_FLG");
    StringRowField SIC_CD = new StringRowField("SIC_CD");
    StringRowField CHAR_PREM_ID = new StringRowField("CHAR_PREM_ID");
    StringRowField START_OPT_CD = new StringRowField("START_OPT_CD");
    /**
     * TOT_TO_BILL_AMT and HIGH_BILL_AMT are MoneyRowField, which matches the money typing of
     * CUR_AMT and TOT_AMT.
     */
    MoneyRowField TOT_TO_BILL_AMT = new MoneyRowField("TOT_TO_BILL_AMT");
    BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    MoneyRowField HIGH_BILL_AMT = new MoneyRowField("HIGH_BILL_AMT");
    DateRowField INT_CALC_DT = new DateRowField("INT_CALC_DT");
    DateRowField CIAC_REVIEW_DT = new DateRowField("CIAC_REVIEW_DT");
    LookupRowField STRT_RSN_FLG = new LookupRowField("STRT_RSN_FLG");
    LookupRowField STOP_RSN_FLG = new LookupRowField("STOP_RSN_FLG");
    StringRowField STRT_REQED_BY = new StringRowField("STRT_REQED_BY");
    StringRowField STOP_REQED_BY = new StringRowField("STOP_REQED_BY");
    StringRowField BUS_ACTIVITY_DESC = new StringRowField("BUS_ACTIVITY_DESC");
    StringRowField ENRL_ID = new StringRowField("ENRL_ID");
    /**
     * IB_SA_CUTOFF_TM is a TimeRowField, while IB_SA_CUTOFF_DTTM_TM further down is a
     * StringRowField. The two cutoff handles need different access.
     */
    TimeRowField IB_SA_CUTOFF_TM = new TimeRowField("IB_SA_CUTOFF_TM");
    LookupRowField IB_BASE_TM_DAY_FLG = new LookupRowField("IB_BASE_TM_DAY_FLG");
    LookupRowField SPECIAL_USAGE_FLG = new LookupRowField("SPECIAL_USAGE_FLG");
    LookupRowField PROP_SA_STAT_FLG = new LookupRowField("PROP_SA_STAT_FLG");
    StringRowField PROP_DCL_RSN_CD = new StringRowField("PROP_DCL_RSN_CD");
    StringRowField PROP_SA_ID = new StringRowField("PROP_SA_ID");
    /**
     * NBR_PYMNT_PERIODS is a BigIntegerRowField, so it holds whole counts only.
     */
    BigIntegerRowField NBR_PYMNT_PERIODS = new BigIntegerRowField("NBR_PYMNT_PERIODS");
    StringRowField NB_RULE_CD = new StringRowField("NB_RULE_CD");
    DateRowField EXPIRE_DT = new DateRowField("EXPIRE_DT");
    DateRowField RENEWAL_DT = new DateRowField("RENEWAL_DT");
    LookupRowField NB_APAY_FLG = new LookupRowField("NB_APAY_FLG");
    StringRowField SA_DATA_AREA = new StringRowField("SA_DATA_AREA");
    StringRowField IB_SA_CUTOFF_DTTM_TM = new StringRowField("IB_SA_CUTOFF_DTTM_TM");
    /**
     * From DERIVE_SW to CUSTOM_AREA the handles are plain fields of the main record. They are not
     * row fields, even though the row handles just above use the same kind of names.
     */
    BooleanField DERIVE_SW = new BooleanField("DERIVE_SW");
    BooleanField TM_DERIVE_SW = new BooleanField("TM_DERIVE_SW");
    DateField CUTOFF_DT = new DateField("CUTOFF_DT");
    BooleanField FORCE_DERIVE_SW = new BooleanField("FORCE_DERIVE_SW");
    DateField FORCE_DRV_START_DT = new DateField("FORCE_DRV_START_DT");
    /**
     * BF_SRCH_FLG is a LookupField, while its four suffixed variants near the top of STRUCTURE are
     * StringField.
     */
    LookupField BF_SRCH_FLG = new LookupField("BF_SRCH_FLG");
    StringField TC_TYPE_CD = new StringField("TC_TYPE_CD");
    StringField TC_TYPE_TXT = new StringField("TC_TYPE_TXT");
    StringField SA_TYPE_RNWL_FLG = new StringField("SA_TYPE_RNWL_FLG");
    BooleanField DELETE_SA_SW = new BooleanField("DELETE_SA_SW");
    DateField RSA_START_DT = new DateField("RSA_START_DT");
    /**
     * REAL_SA_ID is a plain StringField, distinct from the row handles SA_ID and PROP_SA_ID. Each
     * has its own key and is read separately.
     */
    StringField REAL_SA_ID = new StringField("REAL_SA_ID");
    StringField REAL_SA_INFO = new StringField("REAL_SA_INFO");
    StringField PROP_SA_INFO = new StringField("PROP_SA_INFO");
    StringField CUSTOM_AREA = new StringField("CUSTOM_AREA");
  }
}
