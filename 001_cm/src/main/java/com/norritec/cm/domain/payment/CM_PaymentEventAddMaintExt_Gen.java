/*
 * Declares, as typed name constants, the fields of a payment-event add maintenance: a flat set of
 * top-level fields, a two-field header and ten named lists, each list with its own field constants
 * and a name constant. The abstract class itself declares no state and no behaviour. It only
 * carries the nested STRUCTURE interface, so code in this package, such as a subclass, can refer
 * to a field as STRUCTURE.X or to a list element as STRUCTURE.list_PAY.PAY_AMT instead of spelling
 * out the string. Every constant wraps a string equal to its own identifier, and the constant's
 * class fixes the type under which code refers to the field. The same names recur across levels
 * and lists, so the qualifying interface decides which constant is meant.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.BigDecimalRowField;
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
 * The class is abstract and package-private, so it cannot be instantiated directly, and only code
 * in com.norritec.cm.domain.payment can extend it or name it. It declares no constructor, fields
 * or methods, so a subclass gets only what AbstractMaintenanceExtension provides plus access to
 * STRUCTURE. Renaming or moving the class breaks any same-package subclass that extends it by
 * name.
 */
abstract class CM_PaymentEventAddMaintExt_Gen extends AbstractMaintenanceExtension {
  /**
   * Interface members are implicitly public, static and final, so every constant here is a shared
   * reference that cannot be reassigned and is created once, when STRUCTURE is initialized; the
   * explicit static modifiers change nothing. Nested interfaces are implicitly static as well, so
   * HEADER and the list_ interfaces are reached as STRUCTURE.HEADER or STRUCTURE.list_PAY without
   * any instance.
   */
  public interface STRUCTURE {

    /**
     * The flat fields from here to C1_CALLER_PROCESS_FLG mix plain field classes such as
     * StringField, MoneyField and BooleanField with row classes such as StringRowField and
     * DateRowField. The class chosen is the compile-time type that callers work with, so changing
     * one alters the type every user of that constant sees.
     */
    static StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");

    static StringField PAYOR_ACCT_ID = new StringField("PAYOR_ACCT_ID");

    static StringField PAYOR_ACCT_NAME = new StringField("PAYOR_ACCT_NAME");

    /**
     * MATCH_TYPE_CD and MATCH_VAL share their strings with row fields of the same names in
     * list_PAY. They are separate objects of different classes, StringField here and
     * StringRowField there.
     */
    static StringField MATCH_TYPE_CD = new StringField("MATCH_TYPE_CD");

    static StringField MATCH_VAL = new StringField("MATCH_VAL");

    /**
     * CASH_BACK_AMT and AMT_TENDERED are MoneyFields, while PAYMENT_AMT and TOT_TENDER_AMT just
     * below are BigDecimalFields. Code that combines these amounts works with two declared types.
     */
    static MoneyField CASH_BACK_AMT = new MoneyField("CASH_BACK_AMT");

    static MoneyField AMT_TENDERED = new MoneyField("AMT_TENDERED");

    static BigDecimalField PAYMENT_AMT = new BigDecimalField("PAYMENT_AMT");

    static BigDecimalField TOT_TENDER_AMT = new BigDecimalField("TOT_TENDER_AMT");

    static BooleanField ACCT_CASH_ONLY_SW = new BooleanField("ACCT_CASH_ONLY_SW");

    static BooleanField NO_CASH_LIKE_SW = new BooleanField("NO_CASH_LIKE_SW");

    /**
     * PEVT_SPCL_ACTN_FLG is a LookupField, as are ACCT_FILTER_FLG and C1_CALLER_PROCESS_FLG
     * further down. DEFAULT_FOR_FLG and DFLT_DST_CHAR_FLG keep the _FLG suffix but are
     * StringFields, so their values are handled as text.
     */
    static LookupField PEVT_SPCL_ACTN_FLG = new LookupField("PEVT_SPCL_ACTN_FLG");

    static BooleanField ADD_OK_PRESSED_SW = new BooleanField("ADD_OK_PRESSED_SW");

    /**
     * NON_CIS_NAME, NON_CIS_REF_NBR and NON_CIS_COMMENT have namesakes in list_PAY that are
     * StringRowFields. The constant used, this level's or list_PAY's, decides which field and
     * which class code gets.
     */
    static StringField NON_CIS_NAME = new StringField("NON_CIS_NAME");

    static StringField NON_CIS_REF_NBR = new StringField("NON_CIS_REF_NBR");

    static StringField NON_CIS_COMMENT = new StringField("NON_CIS_COMMENT");

    static BooleanField NON_CIS_ACCT_SW = new BooleanField("NON_CIS_ACCT_SW");

    static BooleanField MANUAL_DISTRIB_SW = new BooleanField("MANUAL_DISTRIB_SW");

    static DateField PAYMENT_DT = new DateField("PAYMENT_DT");

    static BooleanField ADD_CIS_PAY_SW = new BooleanField("ADD_CIS_PAY_SW");

    static StringField NON_CIS_SA_ID = new StringField("NON_CIS_SA_ID");

    static StringField PAY_TMPL_CD = new StringField("PAY_TMPL_CD");

    static StringField BANK_CD = new StringField("BANK_CD");

    static StringField TNDR_SRCE_CD = new StringField("TNDR_SRCE_CD");

    static StringField TNDR_SRCE_MSG = new StringField("TNDR_SRCE_MSG");

    static BooleanField TENDER_AUTH_SW = new BooleanField("TENDER_AUTH_SW");

    static BooleanField TENDER_AUTH_OVRD_SW = new BooleanField("TENDER_AUTH_OVRD_SW");

    static StringField TENDER_AUTH_CD = new StringField("TENDER_AUTH_CD");

    static StringField TENDER_REVERSAL_CD = new StringField("TENDER_REVERSAL_CD");

    static BooleanField DISPLAY_ALERT_SW = new BooleanField("DISPLAY_ALERT_SW");

    static StringField PG_TURN_IN_ALERT = new StringField("PG_TURN_IN_ALERT");

    static StringField PAY_EVENT_INFO = new StringField("PAY_EVENT_INFO");

    static StringField PAY_EVENT_ALT_CURR = new StringField("PAY_EVENT_ALT_CURR");

    static BooleanField PAY_EVT_TRANS_SW = new BooleanField("PAY_EVT_TRANS_SW");

    static BooleanField PAY_EVT_DEL_SW = new BooleanField("PAY_EVT_DEL_SW");

    static BooleanField CALC_CASH_BACK_SW = new BooleanField("CALC_CASH_BACK_SW");

    static BooleanField DST_DTL_TRANS_SW = new BooleanField("DST_DTL_TRANS_SW");

    static BooleanField TRANS_POPUP_SW = new BooleanField("TRANS_POPUP_SW");

    static BooleanField ALL_PAY_DIST_SW = new BooleanField("ALL_PAY_DIST_SW");

    static BooleanField ALL_PAY_FREEZE_SW = new BooleanField("ALL_PAY_FREEZE_SW");

    static BooleanField PROT_TRANSFER_SW = new BooleanField("PROT_TRANSFER_SW");

    static BooleanField PROT_DISTRIBUTE_SW = new BooleanField("PROT_DISTRIBUTE_SW");

    static BooleanField PROT_DELETE_SW = new BooleanField("PROT_DELETE_SW");

    static BooleanField PROT_FREEZE_SW = new BooleanField("PROT_FREEZE_SW");

    /**
     * ACCT_ID here is a StringField. ACCT_ID2 and ACCT_ID3 further down are distinct keys with
     * their own strings, and list_PAY declares its own ACCT_ID as a StringRowField, so picking the
     * wrong one refers to a different field.
     */
    static StringField ACCT_ID = new StringField("ACCT_ID");

    static StringField XFER_ACCT_NAME = new StringField("XFER_ACCT_NAME");

    static BooleanField ACCT_NON_CIS_SW = new BooleanField("ACCT_NON_CIS_SW");

    static StringField XFER_NON_CIS_NAME = new StringField("XFER_NON_CIS_NAME");

    static StringField XFER_NCIS_REF_NBR = new StringField("XFER_NCIS_REF_NBR");

    static StringField XFER_NCIS_COMMENT = new StringField("XFER_NCIS_COMMENT");

    static StringField CAN_RSN_CD = new StringField("CAN_RSN_CD");

    static BooleanField FREEZE_PAY_SW = new BooleanField("FREEZE_PAY_SW");

    /**
     * BAL_TNDR_CTL_EXIST_SW is a StringField, although the other _SW constants at this level are
     * BooleanFields or BooleanRowFields. Code therefore treats its value as text, not as a
     * boolean.
     */
    static StringField BAL_TNDR_CTL_EXIST_SW = new StringField("BAL_TNDR_CTL_EXIST_SW");

    static MoneyField DST_TOTAL_AMT = new MoneyField("DST_TOTAL_AMT");

    static MoneyField PAYMENT_TOTAL_AMT = new MoneyField("PAYMENT_TOTAL_AMT");

    static MoneyField TENDER_TOTAL_AMT = new MoneyField("TENDER_TOTAL_AMT");

    /**
     * PAYMENT_NUMBER and TENDER_NUMBER are the only plain BigIntegerFields at this level. The
     * other BigInteger-typed entries here (VERSION, MESSAGE_CAT_NBR, MESSAGE_NBR, VERSION2) use
     * the row class.
     */
    static BigIntegerField PAYMENT_NUMBER = new BigIntegerField("PAYMENT_NUMBER");

    static BigIntegerField TENDER_NUMBER = new BigIntegerField("TENDER_NUMBER");

    /**
     * CASH_BACK_AMT2 has its own string, distinct from CASH_BACK_AMT, so the two constants always
     * name different fields even though both are MoneyFields.
     */
    static MoneyField CASH_BACK_AMT2 = new MoneyField("CASH_BACK_AMT2");

    static StringField ENABLE_DST = new StringField("ENABLE_DST");

    static BooleanField PEVT_DST_DTL_SW = new BooleanField("PEVT_DST_DTL_SW");

    static StringField DFLT_DST_CD = new StringField("DFLT_DST_CD");

    static StringField DFLT_DST_CHAR_CD = new StringField("DFLT_DST_CHAR_CD");

    static StringField DFLT_DST_CHAR_FLG = new StringField("DFLT_DST_CHAR_FLG");

    /**
     * SRCH_NAV_KEY through COMP_PK_STR reappear with identical names in the characteristic lists
     * and in list_DR and list_XD. STRUCTURE.SRCH_NAV_KEY and STRUCTURE.list_PY_CHAR.SRCH_NAV_KEY
     * are distinct objects with equal strings, so callers must qualify them to reach the intended
     * one.
     */
    static StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");

    static StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");

    static StringField TBL_NAME = new StringField("TBL_NAME");

    static StringField INFO_PRG = new StringField("INFO_PRG");

    static StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");

    static StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");

    static StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");

    static BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");

    static StringField COMP_PK_STR = new StringField("COMP_PK_STR");

    static StringField USER_ID = new StringField("USER_ID");

    static StringField ENDORSE_MSG = new StringField("ENDORSE_MSG");

    static StringField ENDORSE_PROMPT = new StringField("ENDORSE_PROMPT");

    static StringField DESCR = new StringField("DESCR");

    static StringField ACCOUNT_NBR = new StringField("ACCOUNT_NBR");

    static StringField TOT_PAY_CAP_SH = new StringField("TOT_PAY_CAP_SH");

    static StringField TOT_PAY_CAP_LG = new StringField("TOT_PAY_CAP_LG");

    static StringField TOT_TNDR_CAP_SH = new StringField("TOT_TNDR_CAP_SH");

    static StringField TOT_TNDR_CAP_LG = new StringField("TOT_TNDR_CAP_LG");

    static StringField AMT_RECD_CAP = new StringField("AMT_RECD_CAP");

    static StringField CASH_RET_CAP = new StringField("CASH_RET_CAP");

    static StringField PRINT_CTL = new StringField("PRINT_CTL");

    static BooleanField RECPT_LONG_SW = new BooleanField("RECPT_LONG_SW");

    static BooleanField RECPT_SHORT_SW = new BooleanField("RECPT_SHORT_SW");

    static StringField RECPT_CO_NAME = new StringField("RECPT_CO_NAME");

    static StringField DUP_RECPT_CAP = new StringField("DUP_RECPT_CAP");

    static StringField LOCAL_OFC_MSG = new StringField("LOCAL_OFC_MSG");

    static BooleanField PRINT_FOCUS_SW = new BooleanField("PRINT_FOCUS_SW");

    static BooleanField PRINT_DTTM_SW = new BooleanField("PRINT_DTTM_SW");

    static BooleanField FRZN_PAYS_EXIST_SW = new BooleanField("FRZN_PAYS_EXIST_SW");

    static StringField ACCT_ID2 = new StringField("ACCT_ID2");

    /**
     * The row-typed entries start here. This PAY_EVENT_ID is a StringRowField, while
     * HEADER.PAY_EVENT_ID is a plain StringField with the same string, so the constant has to be
     * chosen by where the value is read.
     */
    static StringRowField PAY_EVENT_ID = new StringRowField("PAY_EVENT_ID");

    static DateRowField PAY_DT = new DateRowField("PAY_DT");

    static DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

    static StringRowField DOC_ID = new StringRowField("DOC_ID");

    static DateRowField ILM_DT = new DateRowField("ILM_DT");

    static BooleanRowField ILM_ARCH_SW = new BooleanRowField("ILM_ARCH_SW");

    /**
     * VERSION and VERSION2 are separate BigIntegerRowFields. list_PAY, list_PAY_TNDR and the
     * characteristic lists each declare their own VERSION constants, and those are distinct
     * objects from these two.
     */
    static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    static StringRowField ACCT_ID_T = new StringRowField("ACCT_ID_T");

    static StringRowField PAY_EVENT_ID2 = new StringRowField("PAY_EVENT_ID2");

    /**
     * MESSAGE_CAT_NBR, MESSAGE_NBR, MESSAGE_PARM1 to MESSAGE_PARM9 and CALL_SEQ recur with the
     * same names and classes in list_PAY. The parameters are numbered 1 through 9 with no PARM0,
     * so code that builds these names in a loop must start at 1 and stop at 9.
     */
    static BigIntegerRowField MESSAGE_CAT_NBR = new BigIntegerRowField("MESSAGE_CAT_NBR");

    static BigIntegerRowField MESSAGE_NBR = new BigIntegerRowField("MESSAGE_NBR");

    static StringRowField USER_ID2 = new StringRowField("USER_ID2");

    /**
     * PAY_EVT_EXCP_FLG is the only LookupRowField at this level. In list_PAY, PAY_STATUS_FLG and
     * PAY_EXCP_FLG use the same class.
     */
    static LookupRowField PAY_EVT_EXCP_FLG = new LookupRowField("PAY_EVT_EXCP_FLG");

    static StringRowField EXP_MSG = new StringRowField("EXP_MSG");

    static StringRowField MESSAGE_PARM1 = new StringRowField("MESSAGE_PARM1");

    static StringRowField MESSAGE_PARM2 = new StringRowField("MESSAGE_PARM2");

    static StringRowField MESSAGE_PARM3 = new StringRowField("MESSAGE_PARM3");

    static StringRowField MESSAGE_PARM4 = new StringRowField("MESSAGE_PARM4");

    static StringRowField MESSAGE_PARM5 = new StringRowField("MESSAGE_PARM5");

    static StringRowField MESSAGE_PARM6 = new StringRowField("MESSAGE_PARM6");

    static StringRowField MESSAGE_PARM7 = new StringRowField("MESSAGE_PARM7");

    static StringRowField MESSAGE_PARM8 = new StringRowField("MESSAGE_PARM8");

    static StringRowField MESSAGE_PARM9 = new StringRowField("MESSAGE_PARM9");

    static StringRowField CALL_SEQ = new StringRowField("CALL_SEQ");

    /**
     * CRE_DTTM2 has its own string, distinct from CRE_DTTM, so the two DateTimeRowFields always
     * name different fields.
     */
    static DateTimeRowField CRE_DTTM2 = new DateTimeRowField("CRE_DTTM2");

    static BooleanRowField REVIEW_COMP = new BooleanRowField("REVIEW_COMP");

    static StringRowField REVIEW_USER_ID = new StringRowField("REVIEW_USER_ID");

    static DateRowField REVIEW_DT = new DateRowField("REVIEW_DT");

    static StringRowField COMMENTS = new StringRowField("COMMENTS");

    static BigIntegerRowField VERSION2 = new BigIntegerRowField("VERSION2");

    /**
     * After the row entries, the flat level returns to plain classes from ACCT_FILTER_FLG on. A
     * constant's position in this interface therefore says nothing about its class; only its
     * declaration does.
     */
    static LookupField ACCT_FILTER_FLG = new LookupField("ACCT_FILTER_FLG");

    static StringField ENTITY_NAME = new StringField("ENTITY_NAME");

    static StringField ACCT_ID3 = new StringField("ACCT_ID3");

    static StringField RETRIEVED_FILTER = new StringField("RETRIEVED_FILTER");

    static StringField RETRIEVED_PAY_EVENT_ID = new StringField("RETRIEVED_PAY_EVENT_ID");

    static StringField TENDER_INPUT_DATA_AREA_CD = new StringField("TENDER_INPUT_DATA_AREA_CD");

    static StringField TENDER_INPUT_DATA_AREA = new StringField("TENDER_INPUT_DATA_AREA");

    /**
     * C1_CALLER_PROCESS_FLG is the last flat field. Everything after it belongs to the nested
     * header and list interfaces.
     */
    static LookupField C1_CALLER_PROCESS_FLG = new LookupField("C1_CALLER_PROCESS_FLG");

    /**
     * HEADER holds only two StringFields and, unlike every list_ interface, has no
     * ServiceListConstant. Its RETRIEVED_PAY_EVENT_ID has the same string and class as the flat
     * STRUCTURE.RETRIEVED_PAY_EVENT_ID, but it is a separate object.
     */
    static interface HEADER {
      static StringField PAY_EVENT_ID = new StringField("PAY_EVENT_ID");

      static StringField RETRIEVED_PAY_EVENT_ID = new StringField("RETRIEVED_PAY_EVENT_ID");
    }

    /**
     * list_TNDR_TYPE uses only plain field classes, with no row fields. TENDERED_AMT is a
     * MoneyField, while ALT_TENDER_AMT is a BigDecimalField. TENDER_TYPE_CD, CHECK_NBR and MICR_ID
     * also appear in list_PAY_TNDR, but there they are StringRowFields.
     */
    static interface list_TNDR_TYPE {
      static MoneyField TENDERED_AMT = new MoneyField("TENDERED_AMT");

      static StringField TENDER_TYPE_CD = new StringField("TENDER_TYPE_CD");

      static StringField CHECK_NBR = new StringField("CHECK_NBR");

      static StringField MICR_ID = new StringField("MICR_ID");

      /**
       * ENCR_MICR_ID and HASH_MICR_ID are keys separate from MICR_ID. All three appear again in
       * list_PAY_TNDR as row fields, so code moving values between these lists must read with one
       * list's constant and write with the other's.
       */
      static StringField ENCR_MICR_ID = new StringField("ENCR_MICR_ID");

      static StringField HASH_MICR_ID = new StringField("HASH_MICR_ID");

      static StringField EXT_REFERENCE_ID = new StringField("EXT_REFERENCE_ID");

      static StringField CI_CM_WRK_FLD = new StringField("CI_CM_WRK_FLD");

      static BigDecimalField ALT_TENDER_AMT = new BigDecimalField("ALT_TENDER_AMT");

      /**
       * Each list_ interface ends with a ServiceListConstant whose string is the interface name
       * without the list_ prefix, here "TNDR_TYPE". The list is identified by that string, not by
       * the Java name, so renaming the interface leaves the key unchanged, while editing the
       * string changes it.
       */
      static ServiceListConstant name = new ServiceListConstant("TNDR_TYPE");
    }

    /**
     * list_ENDORSE_TEXT and list_RCPT_MSG_TEXT each declare a single StringField, so every element
     * of these lists carries exactly one field.
     */
    static interface list_ENDORSE_TEXT {
      static StringField ENDORSE_LINE = new StringField("ENDORSE_LINE");

      static ServiceListConstant name = new ServiceListConstant("ENDORSE_TEXT");
    }

    static interface list_RCPT_MSG_TEXT {
      static StringField RCPT_MSG_LINE = new StringField("RCPT_MSG_LINE");

      static ServiceListConstant name = new ServiceListConstant("RCPT_MSG_TEXT");
    }

    /**
     * list_PY_CHAR, list_PY_TNDR_CHAR and list_PYE_CHAR share one layout after their first key,
     * which is PAY_ID, PAY_TENDER_ID and PAY_EVENT_ID respectively. Each continues with
     * CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL, VERSION, five CHAR_VAL_FK fields and
     * SRCH_CHAR_VAL as row fields, then the same plain fields. Only list_PY_TNDR_CHAR lacks
     * CHAR_ENTITY_FLG.
     */
    static interface list_PY_CHAR {
      static StringRowField PAY_ID = new StringRowField("PAY_ID");

      static StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

      static BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

      static StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

      static StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

      static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      /**
       * CHAR_VAL_FK1 to CHAR_VAL_FK5 are five separate row fields numbered from 1, so code
       * indexing them by number covers exactly 1 through 5. CHAR_VAL_FK_STR and CHAR_VAL_FK_INFO
       * further down are plain StringFields and are not part of this numbered set.
       */
      static StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

      static StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

      static StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

      static StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

      static StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

      static StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");

      static StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");

      static StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");

      static StringField TBL_NAME = new StringField("TBL_NAME");

      static StringField INFO_PRG = new StringField("INFO_PRG");

      /**
       * CHAR_TYPE_FLG is a plain LookupField, unlike the lookup entries in list_PAY and
       * list_PAY_TNDR, which use LookupRowField.
       */
      static LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");

      static StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");

      static StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");

      static StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");

      static BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");

      static StringField COMP_PK_STR = new StringField("COMP_PK_STR");

      static StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");

      /**
       * CHAR_ENTITY_FLG exists here and in list_PYE_CHAR, list_DR and list_XD, but not in
       * list_PY_TNDR_CHAR. Code shared across the characteristic lists cannot refer to it for all
       * of them.
       */
      static LookupField CHAR_ENTITY_FLG = new LookupField("CHAR_ENTITY_FLG");

      static ServiceListConstant name = new ServiceListConstant("PY_CHAR");
    }

    /**
     * list_PAY has row fields from PAY_ID to VERSION, then plain fields from PAY_STAT_MSG to
     * BILL_ID, then a second run of row fields from PAY_ID2 to VERSION2. Its row fields are
     * therefore not contiguous.
     */
    static interface list_PAY {
      static StringRowField PAY_ID = new StringRowField("PAY_ID");

      static StringRowField PAY_EVENT_ID = new StringRowField("PAY_EVENT_ID");

      static StringRowField CAN_RSN_CD = new StringRowField("CAN_RSN_CD");

      static StringRowField ACCT_ID = new StringRowField("ACCT_ID");

      static LookupRowField PAY_STATUS_FLG = new LookupRowField("PAY_STATUS_FLG");

      /**
       * PAY_AMT is a MoneyRowField, while ACCT_BALANCE, PAY_SEG_TOTAL and BILL_TOTAL further down
       * are plain MoneyFields. All four are money-typed, but only PAY_AMT uses the row class.
       */
      static MoneyRowField PAY_AMT = new MoneyRowField("PAY_AMT");

      static StringRowField NON_CIS_NAME = new StringRowField("NON_CIS_NAME");

      static StringRowField NON_CIS_REF_NBR = new StringRowField("NON_CIS_REF_NBR");

      static StringRowField NON_CIS_COMMENT = new StringRowField("NON_CIS_COMMENT");

      static StringRowField MATCH_TYPE_CD = new StringRowField("MATCH_TYPE_CD");

      static StringRowField MATCH_VAL = new StringRowField("MATCH_VAL");

      static DateRowField ILM_DT = new DateRowField("ILM_DT");

      static BooleanRowField ILM_ARCH_SW = new BooleanRowField("ILM_ARCH_SW");

      static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      static StringField PAY_STAT_MSG = new StringField("PAY_STAT_MSG");

      static StringField ACCT_NAME = new StringField("ACCT_NAME");

      static StringField ACCT_CHECK_DIGIT = new StringField("ACCT_CHECK_DIGIT");

      static MoneyField ACCT_BALANCE = new MoneyField("ACCT_BALANCE");

      static MoneyField PAY_SEG_TOTAL = new MoneyField("PAY_SEG_TOTAL");

      static MoneyField BILL_TOTAL = new MoneyField("BILL_TOTAL");

      static DateField BILL_DT = new DateField("BILL_DT");

      /**
       * PAY_ACCT_CASH is a StringField, whereas NON_CIS_PAYMENT_SW and OPEN_ITEM_ACTG_SW next to
       * it are BooleanFields.
       */
      static StringField PAY_ACCT_CASH = new StringField("PAY_ACCT_CASH");

      static BooleanField NON_CIS_PAYMENT_SW = new BooleanField("NON_CIS_PAYMENT_SW");

      static BooleanField OPEN_ITEM_ACTG_SW = new BooleanField("OPEN_ITEM_ACTG_SW");

      static StringField BILL_ID = new StringField("BILL_ID");

      /**
       * PAY_ID2 is a key distinct from PAY_ID at the top of this list. The message fields after it
       * repeat the flat STRUCTURE ones with the same classes, but as list_PAY members they are
       * separate constants.
       */
      static StringRowField PAY_ID2 = new StringRowField("PAY_ID2");

      static BigIntegerRowField MESSAGE_CAT_NBR = new BigIntegerRowField("MESSAGE_CAT_NBR");

      static BigIntegerRowField MESSAGE_NBR = new BigIntegerRowField("MESSAGE_NBR");

      static LookupRowField PAY_EXCP_FLG = new LookupRowField("PAY_EXCP_FLG");

      static StringRowField EXP_MSG = new StringRowField("EXP_MSG");

      static StringRowField MESSAGE_PARM1 = new StringRowField("MESSAGE_PARM1");

      static StringRowField MESSAGE_PARM2 = new StringRowField("MESSAGE_PARM2");

      static StringRowField MESSAGE_PARM3 = new StringRowField("MESSAGE_PARM3");

      static StringRowField MESSAGE_PARM4 = new StringRowField("MESSAGE_PARM4");

      static StringRowField MESSAGE_PARM5 = new StringRowField("MESSAGE_PARM5");

      static StringRowField MESSAGE_PARM6 = new StringRowField("MESSAGE_PARM6");

      static StringRowField MESSAGE_PARM7 = new StringRowField("MESSAGE_PARM7");

      static StringRowField MESSAGE_PARM8 = new StringRowField("MESSAGE_PARM8");

      static StringRowField MESSAGE_PARM9 = new StringRowField("MESSAGE_PARM9");

      static StringRowField CALL_SEQ = new StringRowField("CALL_SEQ");

      /**
       * Here USER_ID is a StringRowField. At the flat level, USER_ID is a StringField and the row
       * field is USER_ID2, so the same name has different classes at the two levels.
       */
      static StringRowField USER_ID = new StringRowField("USER_ID");

      static BooleanRowField REVIEW_COMP = new BooleanRowField("REVIEW_COMP");

      static StringRowField REVIEW_USER_ID = new StringRowField("REVIEW_USER_ID");

      static DateRowField REVIEW_DT = new DateRowField("REVIEW_DT");

      static StringRowField COMMENTS = new StringRowField("COMMENTS");

      static DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

      /**
       * list_PAY carries both VERSION and VERSION2 as separate BigIntegerRowFields, and this one
       * closes the list's second run of row fields.
       */
      static BigIntegerRowField VERSION2 = new BigIntegerRowField("VERSION2");

      static ServiceListConstant name = new ServiceListConstant("PAY");
    }

    /**
     * PAY_TENDER_ID shares its string and class with list_PAY_TNDR.PAY_TENDER_ID but is a separate
     * constant.
     */
    static interface list_PY_TNDR_CHAR {
      static StringRowField PAY_TENDER_ID = new StringRowField("PAY_TENDER_ID");

      static StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

      static BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

      static StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

      static StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

      static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      static StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

      static StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

      static StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

      static StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

      static StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

      static StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");

      static StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");

      static StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");

      static StringField TBL_NAME = new StringField("TBL_NAME");

      static StringField INFO_PRG = new StringField("INFO_PRG");

      static LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");

      static StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");

      static StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");

      static StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");

      static BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");

      static StringField COMP_PK_STR = new StringField("COMP_PK_STR");

      static StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");

      static ServiceListConstant name = new ServiceListConstant("PY_TNDR_CHAR");
    }

    /**
     * list_PAY_TNDR has row fields from PAY_TENDER_ID to VERSION2, plain fields from
     * ALT_TENDER_AMT_FMT to CAN_RSN_CD2, then a second run of row fields from APAY_CLR_ID to
     * C1_T_PAYOR_ACCT_ID. With 72 members, it is the largest list here.
     */
    static interface list_PAY_TNDR {
      static StringRowField PAY_TENDER_ID = new StringRowField("PAY_TENDER_ID");

      static StringRowField PAYOR_ACCT_ID = new StringRowField("PAYOR_ACCT_ID");

      static StringRowField TENDER_TYPE_CD = new StringRowField("TENDER_TYPE_CD");

      static StringRowField PAY_EVENT_ID = new StringRowField("PAY_EVENT_ID");

      static StringRowField TNDR_CTL_ID = new StringRowField("TNDR_CTL_ID");

      /**
       * IN_TNDR_CTL_BAL_SW is a BooleanRowField. CASH_TNDR_SW, TNDR_TYPE_AUTH_SW, APAY_SW,
       * GENERATE_APAY_SW and TNDR_CANCEL_SW are BooleanFields, while CASH_BACK_ALLOWED_SW and
       * CASH_BACK_TENDER_SW are StringFields. That makes three classes among the _SW names of this
       * one list.
       */
      static BooleanRowField IN_TNDR_CTL_BAL_SW = new BooleanRowField("IN_TNDR_CTL_BAL_SW");

      static MoneyRowField TENDER_AMT = new MoneyRowField("TENDER_AMT");

      static StringRowField CHECK_NBR = new StringRowField("CHECK_NBR");

      static LookupRowField TNDR_STATUS_FLG = new LookupRowField("TNDR_STATUS_FLG");

      /**
       * CAN_RSN_CD here is a row field, while CAN_RSN_CD2 further down is a plain StringField.
       * They are separate keys, and code must use the one whose class it needs.
       */
      static StringRowField CAN_RSN_CD = new StringRowField("CAN_RSN_CD");

      static StringRowField ADJ_ID = new StringRowField("ADJ_ID");

      static StringRowField CUST_ID = new StringRowField("CUST_ID");

      static StringRowField MICR_ID = new StringRowField("MICR_ID");

      static StringRowField NAME1 = new StringRowField("NAME1");

      static StringRowField EXT_REFERENCE_ID = new StringRowField("EXT_REFERENCE_ID");

      static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      /**
       * ALT_TENDER_AMT is a BigDecimalRowField, while TENDER_AMT is a MoneyRowField.
       * ALT_TENDER_AMT_FMT is a separate StringField, and list_TNDR_TYPE.ALT_TENDER_AMT has the
       * same string but is a plain BigDecimalField.
       */
      static BigDecimalRowField ALT_TENDER_AMT = new BigDecimalRowField("ALT_TENDER_AMT");

      static StringRowField ENCR_MICR_ID = new StringRowField("ENCR_MICR_ID");

      static StringRowField HASH_MICR_ID = new StringRowField("HASH_MICR_ID");

      static StringRowField BF_CD = new StringRowField("BF_CD");

      static StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

      static StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

      static StringRowField TOU_GRP_CD = new StringRowField("TOU_GRP_CD");

      static DateRowField EFFDT = new DateRowField("EFFDT");

      static BigDecimalRowField VAL = new BigDecimalRowField("VAL");

      /**
       * This list holds three distinct BigIntegerRowFields: VERSION, VERSION2 and VERSION3.
       */
      static BigIntegerRowField VERSION2 = new BigIntegerRowField("VERSION2");

      static StringField ALT_TENDER_AMT_FMT = new StringField("ALT_TENDER_AMT_FMT");

      static StringField TNDR_CTL_INFO = new StringField("TNDR_CTL_INFO");

      static StringField TNDR_ACCT_INFO = new StringField("TNDR_ACCT_INFO");

      static StringField DEP_CTL_INFO = new StringField("DEP_CTL_INFO");

      static StringField TNDR_ACCT_CASH = new StringField("TNDR_ACCT_CASH");

      static BooleanField CASH_TNDR_SW = new BooleanField("CASH_TNDR_SW");

      static StringField CASH_BACK_ALLOWED_SW = new StringField("CASH_BACK_ALLOWED_SW");

      static StringField CASH_BACK_TENDER_SW = new StringField("CASH_BACK_TENDER_SW");

      static StringField ACCT_CHECK_DIGIT = new StringField("ACCT_CHECK_DIGIT");

      static StringField BANK_CD = new StringField("BANK_CD");

      static StringField DESCR_BKL = new StringField("DESCR_BKL");

      static StringField BANK_ACCT_KEY = new StringField("BANK_ACCT_KEY");

      static StringField DESCR_BAL = new StringField("DESCR_BAL");

      static StringField ACCOUNT_NBR = new StringField("ACCOUNT_NBR");

      static StringField ENCR_ACCOUNT_NBR = new StringField("ENCR_ACCOUNT_NBR");

      static StringField DST_ID = new StringField("DST_ID");

      static BooleanField TNDR_TYPE_AUTH_SW = new BooleanField("TNDR_TYPE_AUTH_SW");

      static StringField TNDR_TYPE_NON_CREDIT = new StringField("TNDR_TYPE_NON_CREDIT");

      static StringField TNDR_TYPE_CREDIT = new StringField("TNDR_TYPE_CREDIT");

      static StringField BILL_INFO = new StringField("BILL_INFO");

      static StringField APAY_SRC_NAME = new StringField("APAY_SRC_NAME");

      static StringField EXT_SOURCE_ID = new StringField("EXT_SOURCE_ID");

      static StringField EXT_CAL_CD = new StringField("EXT_CAL_CD");

      static StringField APAY_TENDER_TYPE_CD = new StringField("APAY_TENDER_TYPE_CD");

      static BooleanField APAY_SW = new BooleanField("APAY_SW");

      static BooleanField GENERATE_APAY_SW = new BooleanField("GENERATE_APAY_SW");

      /**
       * EXP_MONTH and EXP_YEAR are StringFields, while EXPIRE_DT further down is a DateRowField.
       * Nothing in these declarations links them.
       */
      static StringField EXP_MONTH = new StringField("EXP_MONTH");

      static StringField EXP_YEAR = new StringField("EXP_YEAR");

      static BooleanField TNDR_CANCEL_SW = new BooleanField("TNDR_CANCEL_SW");

      static StringField CAN_RSN_CD2 = new StringField("CAN_RSN_CD2");

      static StringRowField APAY_CLR_ID = new StringRowField("APAY_CLR_ID");

      static StringRowField ACCT_APAY_ID = new StringRowField("ACCT_APAY_ID");

      static StringRowField BILL_ID = new StringRowField("BILL_ID");

      static StringRowField PAY_TENDER_ID2 = new StringRowField("PAY_TENDER_ID2");

      static DateRowField SCHED_EXTRACT_DT = new DateRowField("SCHED_EXTRACT_DT");

      static StringRowField BATCH_CD = new StringRowField("BATCH_CD");

      static BigIntegerRowField BATCH_NBR = new BigIntegerRowField("BATCH_NBR");

      static StringRowField APAY_SRC_CD = new StringRowField("APAY_SRC_CD");

      static StringRowField EXT_ACCT_ID = new StringRowField("EXT_ACCT_ID");

      static DateRowField EXPIRE_DT = new DateRowField("EXPIRE_DT");

      static StringRowField ENTITY_NAME = new StringRowField("ENTITY_NAME");

      static DateRowField APAY_DIST_FRZ_DT = new DateRowField("APAY_DIST_FRZ_DT");

      static BigIntegerRowField VERSION3 = new BigIntegerRowField("VERSION3");

      static StringRowField ENCR_EXT_ACCT_ID = new StringRowField("ENCR_EXT_ACCT_ID");

      static StringRowField CI_CM_WRK_FLD = new StringRowField("CI_CM_WRK_FLD");

      /**
       * C1_T_PAYOR_ACCT_ID is a row field distinct from PAYOR_ACCT_ID at the top of this list and
       * from the flat STRUCTURE.PAYOR_ACCT_ID, which is a plain StringField.
       */
      static StringRowField C1_T_PAYOR_ACCT_ID = new StringRowField("C1_T_PAYOR_ACCT_ID");

      static ServiceListConstant name = new ServiceListConstant("PAY_TNDR");
    }

    /**
     * list_DR and list_XD declare the same members with the same classes in the same order; only
     * their name constants, "DR" and "XD", differ. Code written against one compiles against the
     * other once the qualifier is changed, and the two lists are told apart only by that name.
     */
    static interface list_DR {
      static StringRowField PAY_EVENT_ID = new StringRowField("PAY_EVENT_ID");

      static StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

      static BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

      static StringRowField DST_RULE_CD = new StringRowField("DST_RULE_CD");

      /**
       * AMOUNT is a MoneyRowField. Unlike the characteristic lists, these rows carry DST_RULE_CD
       * and AMOUNT after SEQ_NUM, and VERSION comes after SRCH_CHAR_VAL rather than after
       * ADHOC_CHAR_VAL.
       */
      static MoneyRowField AMOUNT = new MoneyRowField("AMOUNT");

      static StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

      static StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

      static StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

      static StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

      static StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

      static StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

      static StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

      static StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");

      static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      static StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");

      static StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");

      static StringField TBL_NAME = new StringField("TBL_NAME");

      static StringField INFO_PRG = new StringField("INFO_PRG");

      static LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");

      static StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");

      static StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");

      static StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");

      static BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");

      static StringField COMP_PK_STR = new StringField("COMP_PK_STR");

      static StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");

      static LookupField CHAR_ENTITY_FLG = new LookupField("CHAR_ENTITY_FLG");

      /**
       * DST_RULE_LABEL is a plain StringField that appears only in list_DR and list_XD.
       */
      static StringField DST_RULE_LABEL = new StringField("DST_RULE_LABEL");

      static ServiceListConstant name = new ServiceListConstant("DR");
    }

    static interface list_XD {
      static StringRowField PAY_EVENT_ID = new StringRowField("PAY_EVENT_ID");

      static StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

      static BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

      static StringRowField DST_RULE_CD = new StringRowField("DST_RULE_CD");

      static MoneyRowField AMOUNT = new MoneyRowField("AMOUNT");

      static StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

      static StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

      static StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

      static StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

      static StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

      static StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

      static StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

      static StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");

      static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      static StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");

      static StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");

      static StringField TBL_NAME = new StringField("TBL_NAME");

      static StringField INFO_PRG = new StringField("INFO_PRG");

      static LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");

      static StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");

      static StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");

      static StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");

      static BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");

      static StringField COMP_PK_STR = new StringField("COMP_PK_STR");

      static StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");

      static LookupField CHAR_ENTITY_FLG = new LookupField("CHAR_ENTITY_FLG");

      static StringField DST_RULE_LABEL = new StringField("DST_RULE_LABEL");

      static ServiceListConstant name = new ServiceListConstant("XD");
    }

    /**
     * list_PYE_CHAR starts with PAY_EVENT_ID as a StringRowField. This is a separate constant from
     * STRUCTURE.PAY_EVENT_ID, which has the same class, and from HEADER.PAY_EVENT_ID, which is a
     * StringField.
     */
    static interface list_PYE_CHAR {
      static StringRowField PAY_EVENT_ID = new StringRowField("PAY_EVENT_ID");

      static StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

      static BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

      static StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

      static StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

      static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      static StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

      static StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

      static StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

      static StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

      static StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

      static StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");

      static StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");

      static StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");

      static StringField TBL_NAME = new StringField("TBL_NAME");

      static StringField INFO_PRG = new StringField("INFO_PRG");

      static LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");

      static StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");

      static StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");

      static StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");

      static BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");

      static StringField COMP_PK_STR = new StringField("COMP_PK_STR");

      static StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");

      static LookupField CHAR_ENTITY_FLG = new LookupField("CHAR_ENTITY_FLG");

      /**
       * "PYE_CHAR" is the last constant declared. Like every other list name here, it is the
       * interface name without the list_ prefix.
       */
      static ServiceListConstant name = new ServiceListConstant("PYE_CHAR");
    }
  }
}
