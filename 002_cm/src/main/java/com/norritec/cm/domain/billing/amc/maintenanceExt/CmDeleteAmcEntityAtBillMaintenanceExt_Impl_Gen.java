/*
 * Declares a package-private abstract maintenance extension whose only content is a catalogue of
 * typed field constants, each built from the exact upper-case string that matches its own
 * identifier. The constants live in a nested STRUCTURE interface: top-level entries first, then a
 * HEADER group and five list_ groups, each list group closing with a ServiceListConstant that
 * carries the list's name. There is no logic and no mutable state. Each constant is created once,
 * when the interface that declares it is initialized, and is then shared by all code that names
 * it. Any behaviour comes from AbstractMaintenanceExtension and from a concrete subclass, since
 * this class cannot be instantiated itself.
 */
package com.norritec.cm.domain.billing.amc.maintenanceExt;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Abstract and package-private, so its name can be written only inside this package and an
 * instance exists only through a concrete subclass. STRUCTURE is a member type, so subclasses
 * inherit it and can write STRUCTURE.BILL_ID without naming this class. Outside the package,
 * STRUCTURE can be reached only through an accessible subclass.
 */
abstract class CmDeleteAmcEntityAtBillMaintenanceExt_Impl_Gen
  extends AbstractMaintenanceExtension
{
  /**
   * Fields of an interface are public, static and final whether or not the modifiers are written.
   * Reading any one of them, such as STRUCTURE.BILL_ID, initializes this interface and creates
   * every object declared directly in it. Each nested interface below is initialized separately,
   * on its own first use. The descriptor types fall into row types (StringRowField, DateRowField
   * and the like) and plain types (StringField, DateField and the like). At this level the only
   * row-typed constants are the unbroken run from BILL_ID down to ACTION_DSP_BL2_SW.
   */
  public static interface STRUCTURE
  {
    /**
     * The one plain constant placed ahead of the row-typed run; everything from the next
     * declaration to ACTION_DSP_BL2_SW is a row type.
     */
    public static final StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");
    /**
     * Each constructor argument repeats the constant's identifier character for character, and it
     * is the string, not the Java identifier, that reaches the descriptor. Keep the two aligned
     * when adding or renaming a constant. The same BILL_ID string is reused as a StringField in
     * HEADER and as row fields in three list_ groups. Only the nesting and the type keep these
     * apart in Java, so take the constant from the group you mean.
     */
    public static final StringRowField BILL_ID = new StringRowField("BILL_ID");
    public static final StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");
    public static final DateRowField WIN_START_DT = new DateRowField("WIN_START_DT");
    public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");
    public static final LookupRowField BILL_STAT_FLG = new LookupRowField("BILL_STAT_FLG");
    /**
     * Plain dates such as BILL_DT and DUE_DT use DateRowField, while CRE_DTTM and COMPLETE_DTTM
     * use DateTimeRowField. The _DT and _DTTM suffixes follow that split everywhere in STRUCTURE,
     * except BS_ACCOUNTING_DT in list_BILL_SEG, which is a StringField.
     */
    public static final DateRowField BILL_DT = new DateRowField("BILL_DT");
    public static final DateRowField DUE_DT = new DateRowField("DUE_DT");
    public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
    public static final DateTimeRowField COMPLETE_DTTM = new DateTimeRowField(
      "COMPLETE_DTTM");
    /**
     * Row-level switches such as this one, ALLOW_REOPEN_SW and ARCHIVE_SW use BooleanRowField,
     * while the switches in the lower section use BooleanField. An _SW suffix alone does not tell
     * which of the two types applies.
     */
    public static final BooleanRowField LATE_PAY_CHARGE_SW = new BooleanRowField(
      "LATE_PAY_CHARGE_SW");
    public static final DateRowField LATE_PAY_CHARGE_DT = new DateRowField(
      "LATE_PAY_CHARGE_DT");
    public static final BooleanRowField ALLOW_REOPEN_SW = new BooleanRowField(
      "ALLOW_REOPEN_SW");
    /**
     * Every group that holds row fields declares its own VERSION, each a BigIntegerRowField: this
     * level, list_BILL_RTG (which adds VERSION2), list_BILL_MSG and list_BILL_CHAR. Each of these
     * is a distinct object, even though they share one string.
     */
    public static final BigIntegerRowField VERSION = new BigIntegerRowField(
      "VERSION");
    public static final DateRowField NEXT_CR_RVW_DT = new DateRowField(
      "NEXT_CR_RVW_DT");
    /**
     * Typed as a string row field like BILL_ID, whereas ALT_BILL_ID on the next declaration is a
     * BigIntegerRowField. The _ID suffix alone does not tell which descriptor type a constant has.
     */
    public static final StringRowField CR_NOTE_FR_BILL_ID = new StringRowField(
      "CR_NOTE_FR_BILL_ID");
    public static final BigIntegerRowField ALT_BILL_ID = new BigIntegerRowField(
      "ALT_BILL_ID");
    public static final DateRowField APAY_CRE_DT = new DateRowField(
      "APAY_CRE_DT");
    /**
     * Amounts inside the row-typed run use MoneyRowField, here and for APAY_STOP_AMT. The lower
     * section has no row-typed amounts.
     */
    public static final MoneyRowField APAY_AMT = new MoneyRowField("APAY_AMT");
    public static final StringRowField APAY_STOP_USER_ID = new StringRowField(
      "APAY_STOP_USER_ID");
    public static final DateTimeRowField APAY_STOP_DTTM = new DateTimeRowField(
      "APAY_STOP_DTTM");
    public static final MoneyRowField APAY_STOP_AMT = new MoneyRowField(
      "APAY_STOP_AMT");
    public static final DateRowField APAY_STOP_CRE_DT = new DateRowField(
      "APAY_STOP_CRE_DT");
    public static final BooleanRowField ARCHIVE_SW = new BooleanRowField(
      "ARCHIVE_SW");
    public static final StringRowField DOC_ID = new StringRowField("DOC_ID");
    public static final LookupRowField DOC_TYPE_FLG = new LookupRowField(
      "DOC_TYPE_FLG");
    public static final StringRowField OFFCYC_BGEN_ID = new StringRowField(
      "OFFCYC_BGEN_ID");
    /**
     * Six row-typed ACTION_..2_SW switches start here: GENERATE2, FREEZE2, COMPLETE2, REOPEN2,
     * DELETE2 and DSP_BL2. Each has a BooleanField twin further down whose name lacks only the 2.
     * The twins are separate constants with separate strings and types, so code must pick the
     * right one of each pair.
     */
    public static final BooleanRowField ACTION_GENERATE2_SW = new BooleanRowField(
      "ACTION_GENERATE2_SW");
    public static final BooleanRowField ACTION_FREEZE2_SW = new BooleanRowField(
      "ACTION_FREEZE2_SW");
    public static final BooleanRowField ACTION_COMPLETE2_SW = new BooleanRowField(
      "ACTION_COMPLETE2_SW");
    public static final BooleanRowField ACTION_REOPEN2_SW = new BooleanRowField(
      "ACTION_REOPEN2_SW");
    public static final BooleanRowField ACTION_DELETE2_SW = new BooleanRowField(
      "ACTION_DELETE2_SW");
    public static final BooleanRowField ACTION_DSP_BL2_SW = new BooleanRowField(
      "ACTION_DSP_BL2_SW");
    /**
     * From here to MSG_MORE_THAN_BS, every direct member of STRUCTURE is of a plain, non-row type.
     */
    public static final StringField SAVE_BILL_ID = new StringField(
      "SAVE_BILL_ID");
    public static final StringField ON_LINE_BILL_URL = new StringField(
      "ON_LINE_BILL_URL");
    /**
     * A plain lookup, like SA_FILTER_FLG and BS_STAT_FILTER_FLG further down. DEFAULT_FOR_FLG at
     * the top of STRUCTURE is the one FLG-named constant at this level typed as StringField rather
     * than as a lookup.
     */
    public static final LookupField BILPRT_PLATFORM_FLG = new LookupField(
      "BILPRT_PLATFORM_FLG");
    public static final StringField REPORT_CD = new StringField("REPORT_CD");
    public static final StringField BILL_INFO = new StringField("BILL_INFO");
    public static final StringField BILL_STATUS = new StringField("BILL_STATUS");
    public static final StringField ACCT_NAME = new StringField("ACCT_NAME");
    /**
     * Nine BigDecimalField constants run from BEGINNING_BAL to TOT_AFT_COMPLETION, and TOT_GEN_CHG
     * later has the same type. TOTAL_AMT, the four item amounts, the OIA_ totals and FIELD_VAL1 to
     * FIELD_VAL10 use MoneyField instead. Check which numeric type the neighbours use before
     * adding another total.
     */
    public static final BigDecimalField BEGINNING_BAL = new BigDecimalField(
      "BEGINNING_BAL");
    public static final BigDecimalField TOTAL_PAYMENTS = new BigDecimalField(
      "TOTAL_PAYMENTS");
    public static final BigDecimalField TOTAL_ADJUSTMENTS = new BigDecimalField(
      "TOTAL_ADJUSTMENTS");
    public static final BigDecimalField TOTAL_CORRECTIONS = new BigDecimalField(
      "TOTAL_CORRECTIONS");
    public static final BigDecimalField TOTAL_CURR_CHGS = new BigDecimalField(
      "TOTAL_CURR_CHGS");
    public static final BigDecimalField ENDING_BAL = new BigDecimalField(
      "ENDING_BAL");
    public static final BigDecimalField TOTAL_COM_REBILL = new BigDecimalField(
      "TOTAL_COM_REBILL");
    public static final BigDecimalField TOTAL_COM_CANCEL = new BigDecimalField(
      "TOTAL_COM_CANCEL");
    public static final BigDecimalField TOT_AFT_COMPLETION = new BigDecimalField(
      "TOT_AFT_COMPLETION");
    public static final BigIntegerField MESSAGE_CAT_NBR = new BigIntegerField(
      "MESSAGE_CAT_NBR");
    public static final BigIntegerField MESSAGE_NBR = new BigIntegerField(
      "MESSAGE_NBR");
    public static final StringField EXP_MSG = new StringField("EXP_MSG");
    public static final StringField BSEG_STATUS_INFO = new StringField(
      "BSEG_STATUS_INFO");
    public static final StringField CREDIT_NOTE_MSG = new StringField(
      "CREDIT_NOTE_MSG");
    public static final StringField CORR_NOTE_MSG_1 = new StringField(
      "CORR_NOTE_MSG_1");
    public static final StringField CORR_NOTE_MSG_2 = new StringField(
      "CORR_NOTE_MSG_2");
    public static final BigDecimalField TOT_GEN_CHG = new BigDecimalField(
      "TOT_GEN_CHG");
    public static final BooleanField LATEST_BILL_SW = new BooleanField(
      "LATEST_BILL_SW");
    public static final StringField FRZ_CNC_POP_UP_MSG = new StringField(
      "FRZ_CNC_POP_UP_MSG");
    public static final DateField PROCESS_DT = new DateField("PROCESS_DT");
    public static final StringField AUTO_PAY_MSG = new StringField(
      "AUTO_PAY_MSG");
    public static final StringField ARCHIVE_MSG = new StringField(
      "ARCHIVE_MSG");
    public static final StringField CM_WRK_FLD = new StringField("CM_WRK_FLD");
    public static final MoneyField TOTAL_AMT = new MoneyField("TOTAL_AMT");
    public static final StringField SA_TYPE_INFO = new StringField(
      "SA_TYPE_INFO");
    public static final BooleanField RETRIEVE_SW = new BooleanField(
      "RETRIEVE_SW");
    public static final StringField RETRIEVE_FILTER = new StringField(
      "RETRIEVE_FILTER");
    public static final StringField RETRIEVED_BILL_ID = new StringField(
      "RETRIEVED_BILL_ID");
    public static final LookupField SA_FILTER_FLG = new LookupField(
      "SA_FILTER_FLG");
    public static final LookupField BS_STAT_FILTER_FLG = new LookupField(
      "BS_STAT_FILTER_FLG");
    /**
     * ADDRESS1, CITY and POSTAL here are plain StringField. list_BILL_RTG declares constants with
     * the same strings as StringRowField, so the two sets are different types under equal names.
     */
    public static final StringField ADDRESS1 = new StringField("ADDRESS1");
    public static final StringField CITY = new StringField("CITY");
    public static final StringField POSTAL = new StringField("POSTAL");
    public static final StringField CIS_DIVISION = new StringField(
      "CIS_DIVISION");
    public static final StringField SA_TYPE_CD = new StringField("SA_TYPE_CD");
    public static final StringField GEO_TYPE_CD = new StringField("GEO_TYPE_CD");
    public static final StringField GEO_VAL = new StringField("GEO_VAL");
    /**
     * Fifteen plain ACTION_..._SW switches run from here to ACTION_UNDO_CORR_SW. The PROT_ group
     * below repeats eleven of their suffixes, leaving DSP_BL, WO, REV_WO and CANCEL without a
     * PROT_ partner. The HIDE_ group has seven entries, one of which spells WRITE_OFF where the
     * ACTION_ switch says WO.
     */
    public static final BooleanField ACTION_GENERATE_SW = new BooleanField(
      "ACTION_GENERATE_SW");
    public static final BooleanField ACTION_FREEZE_SW = new BooleanField(
      "ACTION_FREEZE_SW");
    public static final BooleanField ACTION_COMPLETE_SW = new BooleanField(
      "ACTION_COMPLETE_SW");
    public static final BooleanField ACTION_FRZ_CMPL_SW = new BooleanField(
      "ACTION_FRZ_CMPL_SW");
    public static final BooleanField ACTION_REOPEN_SW = new BooleanField(
      "ACTION_REOPEN_SW");
    public static final BooleanField ACTION_DELETE_SW = new BooleanField(
      "ACTION_DELETE_SW");
    public static final BooleanField ACTION_DSP_BL_SW = new BooleanField(
      "ACTION_DSP_BL_SW");
    public static final BooleanField ACTION_CR_NOTE_SW = new BooleanField(
      "ACTION_CR_NOTE_SW");
    public static final BooleanField ACTION_CAN_FRZN_SW = new BooleanField(
      "ACTION_CAN_FRZN_SW");
    public static final BooleanField ACTION_STP_APAY_SW = new BooleanField(
      "ACTION_STP_APAY_SW");
    public static final BooleanField ACTION_WO_SW = new BooleanField(
      "ACTION_WO_SW");
    public static final BooleanField ACTION_REV_WO_SW = new BooleanField(
      "ACTION_REV_WO_SW");
    public static final BooleanField ACTION_CANCEL_SW = new BooleanField(
      "ACTION_CANCEL_SW");
    public static final BooleanField ACTION_CORR_NOTE_SW = new BooleanField(
      "ACTION_CORR_NOTE_SW");
    public static final BooleanField ACTION_UNDO_CORR_SW = new BooleanField(
      "ACTION_UNDO_CORR_SW");
    /**
     * The first four HIDE_ switches, ending with HIDE_STP_APAY_SW, are BooleanField; the three
     * after them use a different type.
     */
    public static final BooleanField HIDE_FREEZE_SW = new BooleanField(
      "HIDE_FREEZE_SW");
    public static final BooleanField HIDE_COMPLETE_SW = new BooleanField(
      "HIDE_COMPLETE_SW");
    public static final BooleanField HIDE_FRZ_CMPL_SW = new BooleanField(
      "HIDE_FRZ_CMPL_SW");
    public static final BooleanField HIDE_STP_APAY_SW = new BooleanField(
      "HIDE_STP_APAY_SW");
    /**
     * This constant, HIDE_REV_WO_SW and HIDE_CANCEL_SW are declared as StringField, not
     * BooleanField like the four HIDE_ switches before them. Every reference therefore sees the
     * string descriptor type, and changing the type here changes the static type at each of those
     * references.
     */
    public static final StringField HIDE_WRITE_OFF_SW = new StringField(
      "HIDE_WRITE_OFF_SW");
    public static final StringField HIDE_REV_WO_SW = new StringField(
      "HIDE_REV_WO_SW");
    public static final StringField HIDE_CANCEL_SW = new StringField(
      "HIDE_CANCEL_SW");
    /**
     * Eleven PROT_ switches, all BooleanField, each sharing its suffix with an ACTION_ switch
     * declared above.
     */
    public static final BooleanField PROT_GENERATE_SW = new BooleanField(
      "PROT_GENERATE_SW");
    public static final BooleanField PROT_FREEZE_SW = new BooleanField(
      "PROT_FREEZE_SW");
    public static final BooleanField PROT_COMPLETE_SW = new BooleanField(
      "PROT_COMPLETE_SW");
    public static final BooleanField PROT_FRZ_CMPL_SW = new BooleanField(
      "PROT_FRZ_CMPL_SW");
    public static final BooleanField PROT_REOPEN_SW = new BooleanField(
      "PROT_REOPEN_SW");
    public static final BooleanField PROT_DELETE_SW = new BooleanField(
      "PROT_DELETE_SW");
    public static final BooleanField PROT_CR_NOTE_SW = new BooleanField(
      "PROT_CR_NOTE_SW");
    public static final BooleanField PROT_CAN_FRZN_SW = new BooleanField(
      "PROT_CAN_FRZN_SW");
    public static final BooleanField PROT_STP_APAY_SW = new BooleanField(
      "PROT_STP_APAY_SW");
    public static final BooleanField PROT_CORR_NOTE_SW = new BooleanField(
      "PROT_CORR_NOTE_SW");
    public static final BooleanField PROT_UNDO_CORR_SW = new BooleanField(
      "PROT_UNDO_CORR_SW");
    /**
     * Six BooleanField switches whose names carry a BS_ segment. None of them has a PROT_ or HIDE_
     * partner at this level.
     */
    public static final BooleanField ACTION_BS_GEN_SW = new BooleanField(
      "ACTION_BS_GEN_SW");
    public static final BooleanField ACTION_BS_FRZ_SW = new BooleanField(
      "ACTION_BS_FRZ_SW");
    public static final BooleanField ACTION_BS_DEL_SW = new BooleanField(
      "ACTION_BS_DEL_SW");
    public static final BooleanField ACTION_BS_RBLF_SW = new BooleanField(
      "ACTION_BS_RBLF_SW");
    public static final BooleanField ACTION_BS_CAN_SW = new BooleanField(
      "ACTION_BS_CAN_SW");
    public static final BooleanField ACTION_BS_CRNT_SW = new BooleanField(
      "ACTION_BS_CRNT_SW");
    public static final BooleanField ERROR_SHOWN_SW = new BooleanField(
      "ERROR_SHOWN_SW");
    /**
     * CUTOFF_DT and ACCOUNTING_DT are plain DateField. The similarly named BS_ACCOUNTING_DT in
     * list_BILL_SEG is a StringField, so the two are not the same type even though their names
     * overlap.
     */
    public static final DateField CUTOFF_DT = new DateField("CUTOFF_DT");
    public static final DateField ACCOUNTING_DT = new DateField(
      "ACCOUNTING_DT");
    public static final BooleanField ALLOW_EST_SW = new BooleanField(
      "ALLOW_EST_SW");
    public static final BooleanField BILLING_OPT_SW = new BooleanField(
      "BILLING_OPT_SW");
    public static final BooleanField USE_OLD_INFO_SW = new BooleanField(
      "USE_OLD_INFO_SW");
    public static final StringField CAN_RSN_CD = new StringField("CAN_RSN_CD");
    public static final StringField CAN_FRZN_MSG = new StringField(
      "CAN_FRZN_MSG");
    public static final BigIntegerField CREDIT_NOTE_CNT = new BigIntegerField(
      "CREDIT_NOTE_CNT");
    public static final BooleanField OVRD_BILL_DT_SW = new BooleanField(
      "OVRD_BILL_DT_SW");
    public static final StringField BILL_DT_OVRD_MSG = new StringField(
      "BILL_DT_OVRD_MSG");
    public static final DateField OBC_BILL_DT = new DateField("OBC_BILL_DT");
    public static final BooleanField SHOW_ACCTNG_DT_SW = new BooleanField(
      "SHOW_ACCTNG_DT_SW");
    public static final StringField CMPLTN_POP_UP_MSG = new StringField(
      "CMPLTN_POP_UP_MSG");
    public static final BooleanField SHOW_RESULT_SW = new BooleanField(
      "SHOW_RESULT_SW");
    public static final StringField BSEG_INFO_1 = new StringField("BSEG_INFO_1");
    public static final StringField BSEG_INFO_2 = new StringField("BSEG_INFO_2");
    public static final StringField BSEG_INFO_3 = new StringField("BSEG_INFO_3");
    public static final StringField EMAIL_LBL = new StringField("EMAIL_LBL");
    public static final StringField FAX_LBL = new StringField("FAX_LBL");
    public static final StringField COLL_TYPE = new StringField("COLL_TYPE");
    public static final BooleanField OPEN_ITEM_SW = new BooleanField(
      "OPEN_ITEM_SW");
    /**
     * Four count-and-amount pairs follow: each NBR_..._ITEM is a BigIntegerField, and the constant
     * after it, sharing the middle segment (BAL, UBAL, DISP, UMAT), is a MoneyField. Keep each
     * count next to its amount so the pairing stays readable.
     */
    public static final BigIntegerField NBR_BAL_ITEM = new BigIntegerField(
      "NBR_BAL_ITEM");
    public static final MoneyField BAL_AMT = new MoneyField("BAL_AMT");
    public static final BigIntegerField NBR_UBAL_ITEM = new BigIntegerField(
      "NBR_UBAL_ITEM");
    public static final MoneyField UBAL_AMT = new MoneyField("UBAL_AMT");
    public static final BigIntegerField NBR_DISP_ITEM = new BigIntegerField(
      "NBR_DISP_ITEM");
    public static final MoneyField DISP_AMT = new MoneyField("DISP_AMT");
    public static final BigIntegerField NBR_UMAT_ITEM = new BigIntegerField(
      "NBR_UMAT_ITEM");
    public static final MoneyField UMAT_AMT = new MoneyField("UMAT_AMT");
    /**
     * The three OIA_ totals are MoneyField, while the similarly named TOTAL_ADJUSTMENTS,
     * TOTAL_CORRECTIONS and TOTAL_CURR_CHGS above are BigDecimalField. The shared wording does not
     * mean a shared type.
     */
    public static final MoneyField OIA_TOTAL_ADJ = new MoneyField(
      "OIA_TOTAL_ADJ");
    public static final MoneyField OIA_TOTAL_CORR = new MoneyField(
      "OIA_TOTAL_CORR");
    public static final MoneyField OIA_TOTAL_CURR_CHG = new MoneyField(
      "OIA_TOTAL_CURR_CHG");
    /**
     * Ten numbered pairs follow, FIELD_NAME1 to FIELD_NAME10. Each is a StringField followed by a
     * MoneyField with the same digit. Nothing but that shared digit links a name to its value, so
     * an eleventh pair would need both halves declared.
     */
    public static final StringField FIELD_NAME1 = new StringField("FIELD_NAME1");
    public static final MoneyField FIELD_VAL1 = new MoneyField("FIELD_VAL1");
    public static final StringField FIELD_NAME2 = new StringField("FIELD_NAME2");
    public static final MoneyField FIELD_VAL2 = new MoneyField("FIELD_VAL2");
    public static final StringField FIELD_NAME3 = new StringField("FIELD_NAME3");
    public static final MoneyField FIELD_VAL3 = new MoneyField("FIELD_VAL3");
    public static final StringField FIELD_NAME4 = new StringField("FIELD_NAME4");
    public static final MoneyField FIELD_VAL4 = new MoneyField("FIELD_VAL4");
    public static final StringField FIELD_NAME5 = new StringField("FIELD_NAME5");
    public static final MoneyField FIELD_VAL5 = new MoneyField("FIELD_VAL5");
    public static final StringField FIELD_NAME6 = new StringField("FIELD_NAME6");
    public static final MoneyField FIELD_VAL6 = new MoneyField("FIELD_VAL6");
    public static final StringField FIELD_NAME7 = new StringField("FIELD_NAME7");
    public static final MoneyField FIELD_VAL7 = new MoneyField("FIELD_VAL7");
    public static final StringField FIELD_NAME8 = new StringField("FIELD_NAME8");
    public static final MoneyField FIELD_VAL8 = new MoneyField("FIELD_VAL8");
    public static final StringField FIELD_NAME9 = new StringField("FIELD_NAME9");
    public static final MoneyField FIELD_VAL9 = new MoneyField("FIELD_VAL9");
    public static final StringField FIELD_NAME10 = new StringField(
      "FIELD_NAME10");
    public static final MoneyField FIELD_VAL10 = new MoneyField("FIELD_VAL10");
    public static final BigIntegerField ROWS_SELECTED_CNT = new BigIntegerField(
      "ROWS_SELECTED_CNT");
    public static final StringField MSG_MORE_THAN_BS = new StringField(
      "MSG_MORE_THAN_BS");

    /**
     * Two plain StringField constants whose strings also exist at row level in STRUCTURE. Writing
     * STRUCTURE.HEADER.BILL_ID gives this one, while STRUCTURE.BILL_ID is the StringRowField.
     * Unlike the list_ groups, HEADER has no name constant.
     */
    public static interface HEADER
    {
      public static final StringField BILL_ID = new StringField("BILL_ID");
      public static final StringField ACCT_ID = new StringField("ACCT_ID");
    }

    /**
     * Constants for the BILL_RTG list, mostly row types, with one plain stretch in the middle.
     * BILL_RTG_METH_FLG through ENTITY_INFO are plain fields, and from COUNTRY2 onward the
     * declarations return to row types.
     */
    public static interface list_BILL_RTG
    {
      /**
       * Same string and same StringRowField type as STRUCTURE.BILL_ID, yet a separate object,
       * created when list_BILL_RTG is initialized.
       */
      public static final StringRowField BILL_ID = new StringRowField("BILL_ID");
      public static final BigIntegerRowField SEQNO = new BigIntegerRowField(
        "SEQNO");
      public static final StringRowField PER_ID = new StringRowField("PER_ID");
      public static final BigIntegerRowField NBR_BILL_COPIES = new BigIntegerRowField(
        "NBR_BILL_COPIES");
      public static final StringRowField BATCH_CD = new StringRowField(
        "BATCH_CD");
      public static final LookupRowField BILL_FORMAT_FLG = new LookupRowField(
        "BILL_FORMAT_FLG");
      public static final StringRowField CUST_PO_ID = new StringRowField(
        "CUST_PO_ID");
      public static final StringRowField ENTITY_NAME1 = new StringRowField(
        "ENTITY_NAME1");
      public static final StringRowField ENTITY_NAME2 = new StringRowField(
        "ENTITY_NAME2");
      public static final StringRowField ENTITY_NAME3 = new StringRowField(
        "ENTITY_NAME3");
      public static final StringRowField COUNTRY = new StringRowField("COUNTRY");
      public static final StringRowField ADDRESS1 = new StringRowField(
        "ADDRESS1");
      public static final StringRowField ADDRESS2 = new StringRowField(
        "ADDRESS2");
      public static final StringRowField ADDRESS3 = new StringRowField(
        "ADDRESS3");
      public static final StringRowField ADDRESS4 = new StringRowField(
        "ADDRESS4");
      public static final StringRowField CITY = new StringRowField("CITY");
      public static final StringRowField NUM1 = new StringRowField("NUM1");
      public static final StringRowField NUM2 = new StringRowField("NUM2");
      public static final LookupRowField HOUSE_TYPE = new LookupRowField(
        "HOUSE_TYPE");
      public static final StringRowField COUNTY = new StringRowField("COUNTY");
      public static final StringRowField STATE = new StringRowField("STATE");
      public static final StringRowField POSTAL = new StringRowField("POSTAL");
      public static final StringRowField GEO_CODE = new StringRowField(
        "GEO_CODE");
      public static final BooleanRowField IN_CITY_LIMIT = new BooleanRowField(
        "IN_CITY_LIMIT");
      public static final BigIntegerRowField BATCH_NBR = new BigIntegerRowField(
        "BATCH_NBR");
      public static final DateTimeRowField EXTRACT_DTTM = new DateTimeRowField(
        "EXTRACT_DTTM");
      public static final BooleanRowField REPRINT_SW = new BooleanRowField(
        "REPRINT_SW");
      public static final BooleanRowField NO_BATCH_PRT_SW = new BooleanRowField(
        "NO_BATCH_PRT_SW");
      public static final StringRowField BILL_PRT_INTERCEPT = new StringRowField(
        "BILL_PRT_INTERCEPT");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField(
        "VERSION");
      public static final StringRowField BILL_RTE_TYPE_CD = new StringRowField(
        "BILL_RTE_TYPE_CD");
      public static final LookupField BILL_RTG_METH_FLG = new LookupField(
        "BILL_RTG_METH_FLG");
      public static final StringField COUNTRY_DESCR = new StringField(
        "COUNTRY_DESCR");
      public static final StringField STATE_DESCR = new StringField(
        "STATE_DESCR");
      public static final StringField STATE_POSTAL = new StringField(
        "STATE_POSTAL");
      public static final StringField ENTITY_NAME = new StringField(
        "ENTITY_NAME");
      public static final StringField ENTITY_INFO = new StringField(
        "ENTITY_INFO");
      /**
       * From here to GEO_CODE_LBL, each of thirteen name stems (ADDR1 to ADDR4, CITY, NUM1, NUM2,
       * HOUSE_TYPE, COUNTY, STATE, POSTAL, IN_CITY_LIM, GEO_CODE) has both an _AVAIL
       * BooleanRowField and an _LBL StringRowField. The stem IN_CITY_LIM is shorter than the
       * IN_CITY_LIMIT row field declared earlier.
       */
      public static final StringRowField COUNTRY2 = new StringRowField(
        "COUNTRY2");
      public static final BooleanRowField ADDR1_AVAIL = new BooleanRowField(
        "ADDR1_AVAIL");
      public static final BooleanRowField ADDR2_AVAIL = new BooleanRowField(
        "ADDR2_AVAIL");
      public static final BooleanRowField ADDR3_AVAIL = new BooleanRowField(
        "ADDR3_AVAIL");
      public static final BooleanRowField ADDR4_AVAIL = new BooleanRowField(
        "ADDR4_AVAIL");
      public static final BooleanRowField CITY_AVAIL = new BooleanRowField(
        "CITY_AVAIL");
      /**
       * A second BigIntegerRowField version constant in this list, under its own string, separate
       * from VERSION declared earlier in the same interface.
       */
      public static final BigIntegerRowField VERSION2 = new BigIntegerRowField(
        "VERSION2");
      public static final BooleanRowField NUM1_AVAIL = new BooleanRowField(
        "NUM1_AVAIL");
      public static final BooleanRowField NUM2_AVAIL = new BooleanRowField(
        "NUM2_AVAIL");
      public static final BooleanRowField HOUSE_TYPE_AVAIL = new BooleanRowField(
        "HOUSE_TYPE_AVAIL");
      public static final BooleanRowField COUNTY_AVAIL = new BooleanRowField(
        "COUNTY_AVAIL");
      public static final BooleanRowField STATE_AVAIL = new BooleanRowField(
        "STATE_AVAIL");
      public static final BooleanRowField POSTAL_AVAIL = new BooleanRowField(
        "POSTAL_AVAIL");
      public static final BooleanRowField IN_CITY_LIM_AVAIL = new BooleanRowField(
        "IN_CITY_LIM_AVAIL");
      public static final BooleanRowField GEO_CODE_AVAIL = new BooleanRowField(
        "GEO_CODE_AVAIL");
      public static final StringRowField LANGUAGE_CD = new StringRowField(
        "LANGUAGE_CD");
      public static final StringRowField DESCR = new StringRowField("DESCR");
      public static final StringRowField ADDR1_LBL = new StringRowField(
        "ADDR1_LBL");
      public static final StringRowField ADDR2_LBL = new StringRowField(
        "ADDR2_LBL");
      public static final StringRowField ADDR3_LBL = new StringRowField(
        "ADDR3_LBL");
      public static final StringRowField ADDR4_LBL = new StringRowField(
        "ADDR4_LBL");
      public static final StringRowField CITY_LBL = new StringRowField(
        "CITY_LBL");
      public static final StringRowField NUM1_LBL = new StringRowField(
        "NUM1_LBL");
      public static final StringRowField NUM2_LBL = new StringRowField(
        "NUM2_LBL");
      public static final StringRowField HOUSE_TYPE_LBL = new StringRowField(
        "HOUSE_TYPE_LBL");
      public static final StringRowField COUNTY_LBL = new StringRowField(
        "COUNTY_LBL");
      public static final StringRowField STATE_LBL = new StringRowField(
        "STATE_LBL");
      public static final StringRowField POSTAL_LBL = new StringRowField(
        "POSTAL_LBL");
      public static final StringRowField IN_CITY_LIM_LBL = new StringRowField(
        "IN_CITY_LIM_LBL");
      public static final StringRowField GEO_CODE_LBL = new StringRowField(
        "GEO_CODE_LBL");
      /**
       * Each list_ interface ends with a name constant whose string is the interface name without
       * the list_ prefix, here BILL_RTG. It is a ServiceListConstant, not a field descriptor.
       */
      public static final ServiceListConstant name = new ServiceListConstant(
        "BILL_RTG");
    }

    /**
     * Three row fields (BILL_ID, BILL_MSG_CD, VERSION) followed by three plain ones. The
     * row-then-plain order matches STRUCTURE's own layout and list_BILL_CHAR.
     */
    public static interface list_BILL_MSG
    {
      public static final StringRowField BILL_ID = new StringRowField("BILL_ID");
      public static final StringRowField BILL_MSG_CD = new StringRowField(
        "BILL_MSG_CD");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField(
        "VERSION");
      public static final StringField INSERT_CD = new StringField("INSERT_CD");
      public static final LookupField MSG_PRIORITY_FLG = new LookupField(
        "MSG_PRIORITY_FLG");
      public static final StringField MSG_ON_BILL = new StringField(
        "MSG_ON_BILL");
      public static final ServiceListConstant name = new ServiceListConstant(
        "BILL_MSG");
    }

    /**
     * Row fields from BILL_ID to VERSION, then plain fields from SRCH_NAV_KEY onward. CHAR_VAL_FK1
     * to CHAR_VAL_FK5 are five string row fields declared in descending order, differing only in
     * the digit.
     */
    public static interface list_BILL_CHAR
    {
      public static final StringRowField BILL_ID = new StringRowField("BILL_ID");
      public static final StringRowField CHAR_TYPE_CD = new StringRowField(
        "CHAR_TYPE_CD");
      /**
       * Spelled SEQ_NUM here but SEQNO in list_BILL_RTG. The strings differ, so the two constants
       * carry different names even though both are BigIntegerRowField.
       */
      public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField(
        "SEQ_NUM");
      public static final StringRowField SRCH_CHAR_VAL = new StringRowField(
        "SRCH_CHAR_VAL");
      public static final StringRowField CHAR_VAL_FK5 = new StringRowField(
        "CHAR_VAL_FK5");
      public static final StringRowField CHAR_VAL_FK4 = new StringRowField(
        "CHAR_VAL_FK4");
      public static final StringRowField CHAR_VAL_FK3 = new StringRowField(
        "CHAR_VAL_FK3");
      public static final StringRowField CHAR_VAL_FK2 = new StringRowField(
        "CHAR_VAL_FK2");
      public static final StringRowField CHAR_VAL_FK1 = new StringRowField(
        "CHAR_VAL_FK1");
      public static final StringRowField ADHOC_CHAR_VAL = new StringRowField(
        "ADHOC_CHAR_VAL");
      public static final StringRowField CHAR_VAL = new StringRowField(
        "CHAR_VAL");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField(
        "VERSION");
      public static final StringField SRCH_NAV_KEY = new StringField(
        "SRCH_NAV_KEY");
      public static final StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
      public static final StringField TBL_NAME = new StringField("TBL_NAME");
      public static final StringField INFO_PRG = new StringField("INFO_PRG");
      public static final LookupField CHAR_TYPE_FLG = new LookupField(
        "CHAR_TYPE_FLG");
      public static final StringField CHAR_VAL_DESCR = new StringField(
        "CHAR_VAL_DESCR");
      public static final StringField CHAR_VAL_FK_STR = new StringField(
        "CHAR_VAL_FK_STR");
      public static final StringField CHAR_VAL_FK_INFO = new StringField(
        "CHAR_VAL_FK_INFO");
      public static final BooleanField COMP_PK_SW = new BooleanField(
        "COMP_PK_SW");
      public static final StringField COMP_PK_STR = new StringField(
        "COMP_PK_STR");
      public static final StringField CHAR_TYPE_DESCR = new StringField(
        "CHAR_TYPE_DESCR");
      /**
       * Closes list_BILL_CHAR with its ServiceListConstant, whose string BILL_CHAR is the
       * interface name minus list_.
       */
      public static final ServiceListConstant name = new ServiceListConstant(
        "BILL_CHAR");
    }

    /**
     * Four plain constants and no row fields: BSEG_STAT_FLG is a lookup, TOT_AMT is a MoneyField,
     * and the two in between are strings. BSEG_STAT_FLG appears again with the same LookupField
     * type in list_BILL_SEG, as a separate object.
     */
    public static interface list_BS_SUM
    {
      public static final LookupField BSEG_STAT_FLG = new LookupField(
        "BSEG_STAT_FLG");
      public static final StringField DESCR = new StringField("DESCR");
      public static final StringField TOT_BS_AVG_INFO = new StringField(
        "TOT_BS_AVG_INFO");
      public static final MoneyField TOT_AMT = new MoneyField("TOT_AMT");
      public static final ServiceListConstant name = new ServiceListConstant(
        "BS_SUM");
    }

    /**
     * Only plain descriptor types, with no row variants. The identifiers BSEG_ID, SA_ID and
     * PREM_ID are all StringField here.
     */
    public static interface list_BILL_SEG
    {
      public static final StringField BSEG_ID = new StringField("BSEG_ID");
      public static final StringField SA_ID = new StringField("SA_ID");
      public static final StringField PREM_ID = new StringField("PREM_ID");
      public static final StringField PREM_INFO = new StringField("PREM_INFO");
      public static final StringField BSEG_INFO = new StringField("BSEG_INFO");
      public static final StringField DESCR = new StringField("DESCR");
      public static final StringField REBILL = new StringField("REBILL");
      public static final MoneyField CUR_AMT = new MoneyField("CUR_AMT");
      public static final StringField XFER_DESCR = new StringField("XFER_DESCR");
      public static final BooleanField REBILL_AFTER_SW = new BooleanField(
        "REBILL_AFTER_SW");
      public static final BooleanField CANCEL_AFTER_SW = new BooleanField(
        "CANCEL_AFTER_SW");
      public static final BooleanField PROT_PROCESS_SW = new BooleanField(
        "PROT_PROCESS_SW");
      public static final BooleanField PROCESS_SW = new BooleanField(
        "PROCESS_SW");
      public static final DateField START_DT = new DateField("START_DT");
      public static final DateField END_DT = new DateField("END_DT");
      public static final StringField MESSAGE_INFO = new StringField(
        "MESSAGE_INFO");
      public static final LookupField BSEG_STAT_FLG = new LookupField(
        "BSEG_STAT_FLG");
      /**
       * An integer-typed sequence. BILL_SQ below is a BigDecimalField, so the two numeric
       * constants in this list use different descriptor types.
       */
      public static final BigIntegerField BI_PROC_SEQ = new BigIntegerField(
        "BI_PROC_SEQ");
      /**
       * A date-named constant declared as StringField, unlike START_DT and END_DT above and
       * ACCOUNTING_DT in STRUCTURE, which are all DateField. Changing its type here changes the
       * static type that every reference to it sees.
       */
      public static final StringField BS_ACCOUNTING_DT = new StringField(
        "BS_ACCOUNTING_DT");
      public static final BooleanField SET_ACCT_DT_BS_SW = new BooleanField(
        "SET_ACCT_DT_BS_SW");
      public static final StringField UOM_CD = new StringField("UOM_CD");
      public static final StringField UOM_CD_DESCR = new StringField(
        "UOM_CD_DESCR");
      public static final BigDecimalField BILL_SQ = new BigDecimalField(
        "BILL_SQ");
      public static final BooleanField SATY_REQ_BD_SW = new BooleanField(
        "SATY_REQ_BD_SW");
      /**
       * Ends the BILL_SEG list with its ServiceListConstant. As in the other four list_ groups,
       * the string equals the interface name without the list_ prefix.
       */
      public static final ServiceListConstant name = new ServiceListConstant(
        "BILL_SEG");
    }
  }
}
