/*
 * Declares an abstract maintenance-extension base whose only content is a catalogue of typed field
 * constants, grouped under the nested STRUCTURE interface. Each constant wraps a string equal to
 * its own identifier, in a field class chosen per value kind: string, boolean, date, date-time,
 * money, lookup, BigDecimal or BigInteger, most of them also in a Row variant. Nested interfaces
 * hold a three-key header set and five lists, each list tagged with a ServiceListConstant. No
 * initializer reads another constant, so declaration order has no visible effect and any constant
 * may be referenced at any time.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.BigDecimalRowField;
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
 * Package-private and abstract, so it cannot be instantiated directly and can be extended only
 * from this package; it adds no methods or state to AbstractMaintenanceExtension, and subclasses
 * reach the constants as STRUCTURE.X or through a nested interface such as STRUCTURE.HEADER.X.
 */
abstract class CmAdjValUtilitySaME_Gen extends AbstractMaintenanceExtension {
  /**
   * Interface fields are implicitly public, static and final, so each constant is created once and
   * shared by every user. The initializers call constructors, so none is a compile-time constant:
   * STRUCTURE builds all its top-level objects on first access to any of them, and each nested
   * interface is initialized separately, only when one of its own fields is first read.
   */
  public interface STRUCTURE {
    /**
     * Renaming only the Java identifier leaves the wrapped string as it was; to change the key
     * itself, the string argument must be edited too.
     */
    StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");
    
    StringField ADJ_INFO = new StringField("ADJ_INFO");
    
    StringField ACCT_ID = new StringField("ACCT_ID");
    
    StringField ACCT_INFO = new StringField("ACCT_INFO");
    
    StringField CHAR_PREM_ID = new StringField("CHAR_PREM_ID");
    
    StringField PREM_INFO = new StringField("PREM_INFO");
    
    StringField ADJ_SA_INFO = new StringField("ADJ_SA_INFO");
    
    StringField ADJ_TYPE_INFO = new StringField("ADJ_TYPE_INFO");
    
    StringField ADJ_BEHALF_SA_INFO = new StringField("ADJ_BEHALF_SA_INFO");
    
    StringField ADJ_FRZ_POP_UP_MSG = new StringField("ADJ_FRZ_POP_UP_MSG");
    
    BooleanField SHOW_ACCTNG_DT_SW = new BooleanField("SHOW_ACCTNG_DT_SW");
    
    /**
     * This ACCOUNTING_DT is a plain DateField; list_FT and list_FT2 each declare their own
     * ACCOUNTING_DT as a DateRowField, a separate object reached only by qualifying with the list
     * interface.
     */
    DateField ACCOUNTING_DT = new DateField("ACCOUNTING_DT");
    
    DateField PROCESS_DT = new DateField("PROCESS_DT");
    
    /**
     * GEN_REF_DT is a plain DateField, while the numbered GEN_REF_DT2 and GEN_REF_DT3 further down
     * are DateRowFields, so a shared base name does not imply a shared field type.
     */
    DateField GEN_REF_DT = new DateField("GEN_REF_DT");
    
    /**
     * BASE_AMT_WRK and CALC_AMT_WRK are MoneyFields but AUDIT_CALC_AMT_WRK is a BigDecimalField,
     * so readers of these three working amounts get two different field types.
     */
    MoneyField BASE_AMT_WRK = new MoneyField("BASE_AMT_WRK");
    
    MoneyField CALC_AMT_WRK = new MoneyField("CALC_AMT_WRK");
    
    BigDecimalField AUDIT_CALC_AMT_WRK = new BigDecimalField("AUDIT_CALC_AMT_WRK");
    
    /**
     * BILL_IS_WO_SW and AR_NOAPPROVAL_SW are typed as StringFields, unlike the BooleanField
     * switches that follow them.
     */
    StringField BILL_IS_WO_SW = new StringField("BILL_IS_WO_SW");
    
    StringField AR_NOAPPROVAL_SW = new StringField("AR_NOAPPROVAL_SW");
    
    /**
     * C1_ALLOW_VAL_SW is boolean while its neighbour C1_VAL_SCR_CD is a string; the five switches
     * after them, DELETE_SW to SUBMIT_APPR_SW, are all BooleanFields.
     */
    BooleanField C1_ALLOW_VAL_SW = new BooleanField("C1_ALLOW_VAL_SW");
    
    StringField C1_VAL_SCR_CD = new StringField("C1_VAL_SCR_CD");
    
    BooleanField DELETE_SW = new BooleanField("DELETE_SW");
    
    BooleanField FREEZE_SW = new BooleanField("FREEZE_SW");
    
    BooleanField CANCEL_SW = new BooleanField("CANCEL_SW");
    
    BooleanField GENERATE_SW = new BooleanField("GENERATE_SW");
    
    BooleanField SUBMIT_APPR_SW = new BooleanField("SUBMIT_APPR_SW");
    
    /**
     * Every constant from BEHALF_SA_ID through VERSION is a Row variant, and the run from
     * BEHALF_SA_ID2 through VERSION2 repeats these names in the same order with a numeric suffix.
     */
    StringRowField BEHALF_SA_ID = new StringRowField("BEHALF_SA_ID");
    
    /**
     * This ADJ_ID is a StringRowField; HEADER.ADJ_ID is a StringField, and list_ADJ_CALC_LINE and
     * list_ADJ_CHAR have their own ADJ_ID objects, so the qualified path decides which one a
     * caller gets.
     */
    StringRowField ADJ_ID = new StringRowField("ADJ_ID");
    
    StringRowField SA_ID = new StringRowField("SA_ID");
    
    StringRowField ADJ_TYPE_CD = new StringRowField("ADJ_TYPE_CD");
    
    /**
     * ADJ_STATUS_FLG is a LookupRowField, whereas its numbered twin ADJ_STATUS_FLG2 is a
     * StringRowField; code that handles the two runs alike must allow for this one type
     * difference.
     */
    LookupRowField ADJ_STATUS_FLG = new LookupRowField("ADJ_STATUS_FLG");
    
    DateRowField CRE_DT = new DateRowField("CRE_DT");
    
    StringRowField CAN_RSN_CD = new StringRowField("CAN_RSN_CD");
    
    MoneyRowField ADJ_AMT = new MoneyRowField("ADJ_AMT");
    
    StringRowField XFER_ADJ_ID = new StringRowField("XFER_ADJ_ID");
    
    StringRowField COMMENTS = new StringRowField("COMMENTS");
    
    DateRowField GEN_REF_DT2 = new DateRowField("GEN_REF_DT2");
    
    MoneyRowField BASE_AMT = new MoneyRowField("BASE_AMT");
    
    StringRowField ADJ_DATA_AREA = new StringRowField("ADJ_DATA_AREA");
    
    StringRowField APPR_REQ_ID = new StringRowField("APPR_REQ_ID");
    
    DateRowField ILM_DT = new DateRowField("ILM_DT");
    
    BooleanRowField ILM_ARCH_SW = new BooleanRowField("ILM_ARCH_SW");
    
    /**
     * VERSION2, VERSION3, VERSION4 and the VERSION in four of the five lists are also
     * BigIntegerRowFields, kept apart only by name or by enclosing interface.
     */
    BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    
    /**
     * AD_FRZ_OPT_FLG and ADJ_AMT_TYPE_FLG are plain LookupFields, not Row variants, placed between
     * the two Row runs.
     */
    LookupField AD_FRZ_OPT_FLG = new LookupField("AD_FRZ_OPT_FLG");
    
    LookupField ADJ_AMT_TYPE_FLG = new LookupField("ADJ_AMT_TYPE_FLG");
    
    StringField APPR_PROF_CD = new StringField("APPR_PROF_CD");
    
    /**
     * CALC_LN_EXIST_SW and CHAR_CL_EXIST_SW are BooleanFields; list_ADJ_CALC_LINE carries its own
     * CHAR_EXIST_SW, also a plain BooleanField.
     */
    BooleanField CALC_LN_EXIST_SW = new BooleanField("CALC_LN_EXIST_SW");
    
    BooleanField CHAR_CL_EXIST_SW = new BooleanField("CHAR_CL_EXIST_SW");
    
    /**
     * ADJ_INFO2 through XADJ_PREM_INFO are plain StringFields that echo the info strings at the
     * top of STRUCTURE, with either a 2 suffix or an XADJ_ prefix.
     */
    StringField ADJ_INFO2 = new StringField("ADJ_INFO2");
    
    StringField ACCT_ID2 = new StringField("ACCT_ID2");
    
    StringField ACCT_INFO2 = new StringField("ACCT_INFO2");
    
    StringField XADJ_SA_INFO = new StringField("XADJ_SA_INFO");
    
    StringField XADJ_TYPE_INFO = new StringField("XADJ_TYPE_INFO");
    
    StringField XADJ_CHAR_PREM_ID = new StringField("XADJ_CHAR_PREM_ID");
    
    StringField XADJ_PREM_INFO = new StringField("XADJ_PREM_INFO");
    
    /**
     * Same names, order and types as the first Row run, with a 2 suffix, except that
     * ADJ_STATUS_FLG2 changes type and GEN_REF_DT3 takes a 3, since a 2 suffix would repeat
     * GEN_REF_DT2 from the first run and Java rejects duplicate field names in one interface.
     */
    StringRowField BEHALF_SA_ID2 = new StringRowField("BEHALF_SA_ID2");
    
    StringRowField ADJ_ID2 = new StringRowField("ADJ_ID2");
    
    StringRowField SA_ID2 = new StringRowField("SA_ID2");
    
    StringRowField ADJ_TYPE_CD2 = new StringRowField("ADJ_TYPE_CD2");
    
    StringRowField ADJ_STATUS_FLG2 = new StringRowField("ADJ_STATUS_FLG2");
    
    DateRowField CRE_DT2 = new DateRowField("CRE_DT2");
    
    StringRowField CAN_RSN_CD2 = new StringRowField("CAN_RSN_CD2");
    
    MoneyRowField ADJ_AMT2 = new MoneyRowField("ADJ_AMT2");
    
    StringRowField XFER_ADJ_ID2 = new StringRowField("XFER_ADJ_ID2");
    
    StringRowField COMMENTS2 = new StringRowField("COMMENTS2");
    
    DateRowField GEN_REF_DT3 = new DateRowField("GEN_REF_DT3");
    
    MoneyRowField BASE_AMT2 = new MoneyRowField("BASE_AMT2");
    
    StringRowField ADJ_DATA_AREA2 = new StringRowField("ADJ_DATA_AREA2");
    
    StringRowField APPR_REQ_ID2 = new StringRowField("APPR_REQ_ID2");
    
    DateRowField ILM_DT2 = new DateRowField("ILM_DT2");
    
    BooleanRowField ILM_ARCH_SW2 = new BooleanRowField("ILM_ARCH_SW2");
    
    BigIntegerRowField VERSION2 = new BigIntegerRowField("VERSION2");
    
    /**
     * AP_REQ_ID and ADJ_ID3 begin another Row run; ADJ_ID3 is the third ADJ_ID-based constant at
     * this level, after ADJ_ID and ADJ_ID2.
     */
    StringRowField AP_REQ_ID = new StringRowField("AP_REQ_ID");
    
    StringRowField ADJ_ID3 = new StringRowField("ADJ_ID3");
    
    /**
     * ADDRESS1 is declared after STATE rather than before ADDRESS2; since no initializer refers to
     * another constant, the textual initialization order changes nothing.
     */
    StringRowField COUNTRY = new StringRowField("COUNTRY");
    
    StringRowField ADDRESS2 = new StringRowField("ADDRESS2");
    
    StringRowField ADDRESS3 = new StringRowField("ADDRESS3");
    
    StringRowField ADDRESS4 = new StringRowField("ADDRESS4");
    
    StringRowField CITY = new StringRowField("CITY");
    
    StringRowField NUM1 = new StringRowField("NUM1");
    
    StringRowField NUM2 = new StringRowField("NUM2");
    
    StringRowField COUNTY = new StringRowField("COUNTY");
    
    StringRowField STATE = new StringRowField("STATE");
    
    StringRowField ADDRESS1 = new StringRowField("ADDRESS1");
    
    StringRowField POSTAL = new StringRowField("POSTAL");
    
    StringRowField GEO_CODE = new StringRowField("GEO_CODE");
    
    /**
     * IN_CITY_LIMIT is a BooleanRowField and HOUSE_TYPE a LookupRowField; each other address part
     * from COUNTRY to GEO_CODE is a StringRowField.
     */
    BooleanRowField IN_CITY_LIMIT = new BooleanRowField("IN_CITY_LIMIT");
    
    LookupRowField HOUSE_TYPE = new LookupRowField("HOUSE_TYPE");
    
    /**
     * PAID_AMT through BATCH_NBR form a Row run mixing money, dates, strings, lookups and one
     * BigInteger; PYMNT_METHOD_FLG and PYMNT_SEL_STAT_FLG are its lookups.
     */
    MoneyRowField PAID_AMT = new MoneyRowField("PAID_AMT");
    
    DateRowField SCHEDULED_PAY_DT = new DateRowField("SCHEDULED_PAY_DT");
    
    DateRowField PYMNT_DT = new DateRowField("PYMNT_DT");
    
    StringRowField ENTITY_NAME = new StringRowField("ENTITY_NAME");
    
    StringRowField PAY_DOC_ID = new StringRowField("PAY_DOC_ID");
    
    DateRowField PAY_DOC_DT = new DateRowField("PAY_DOC_DT");
    
    StringRowField PYMNT_ID = new StringRowField("PYMNT_ID");
    
    LookupRowField PYMNT_METHOD_FLG = new LookupRowField("PYMNT_METHOD_FLG");
    
    LookupRowField PYMNT_SEL_STAT_FLG = new LookupRowField("PYMNT_SEL_STAT_FLG");
    
    StringRowField BATCH_CD = new StringRowField("BATCH_CD");
    
    /**
     * BATCH_NBR is the only BigIntegerRowField at the STRUCTURE top level not named VERSION.
     */
    BigIntegerRowField BATCH_NBR = new BigIntegerRowField("BATCH_NBR");
    
    BigIntegerRowField VERSION3 = new BigIntegerRowField("VERSION3");
    
    /**
     * STATE_DESCR and STATE_POSTAL are plain StringFields between Row runs; COUNTRY2 after them is
     * a separate StringRowField from COUNTRY above.
     */
    StringField STATE_DESCR = new StringField("STATE_DESCR");
    
    StringField STATE_POSTAL = new StringField("STATE_POSTAL");
    
    StringRowField COUNTRY2 = new StringRowField("COUNTRY2");
    
    /**
     * Thirteen BooleanRowField switches from ADDR1_AVAIL to GEO_CODE_AVAIL, none of them for
     * COUNTRY; nothing in these declarations links a switch to its address field or its label, so
     * each is a standalone object.
     */
    BooleanRowField ADDR1_AVAIL = new BooleanRowField("ADDR1_AVAIL");
    
    BooleanRowField ADDR2_AVAIL = new BooleanRowField("ADDR2_AVAIL");
    
    BooleanRowField ADDR3_AVAIL = new BooleanRowField("ADDR3_AVAIL");
    
    BooleanRowField ADDR4_AVAIL = new BooleanRowField("ADDR4_AVAIL");
    
    BooleanRowField CITY_AVAIL = new BooleanRowField("CITY_AVAIL");
    
    /**
     * VERSION4 sits inside the _AVAIL run but, unlike its neighbours, is a BigIntegerRowField.
     */
    BigIntegerRowField VERSION4 = new BigIntegerRowField("VERSION4");
    
    BooleanRowField NUM1_AVAIL = new BooleanRowField("NUM1_AVAIL");
    
    BooleanRowField NUM2_AVAIL = new BooleanRowField("NUM2_AVAIL");
    
    BooleanRowField HOUSE_TYPE_AVAIL = new BooleanRowField("HOUSE_TYPE_AVAIL");
    
    BooleanRowField COUNTY_AVAIL = new BooleanRowField("COUNTY_AVAIL");
    
    BooleanRowField STATE_AVAIL = new BooleanRowField("STATE_AVAIL");
    
    BooleanRowField POSTAL_AVAIL = new BooleanRowField("POSTAL_AVAIL");
    
    BooleanRowField IN_CITY_LIM_AVAIL = new BooleanRowField("IN_CITY_LIM_AVAIL");
    
    BooleanRowField GEO_CODE_AVAIL = new BooleanRowField("GEO_CODE_AVAIL");
    
    /**
     * LANGUAGE_CD and DESCR are StringRowFields ahead of the labels; this DESCR is distinct from
     * DESCR100 in list_ADJ_CALC_LINE.
     */
    StringRowField LANGUAGE_CD = new StringRowField("LANGUAGE_CD");
    
    StringRowField DESCR = new StringRowField("DESCR");
    
    /**
     * The thirteen _LBL StringRowFields use the same prefixes in the same order as the _AVAIL
     * switches, ADDR1 first and GEO_CODE last, without the VERSION4 interruption.
     */
    StringRowField ADDR1_LBL = new StringRowField("ADDR1_LBL");
    
    StringRowField ADDR2_LBL = new StringRowField("ADDR2_LBL");
    
    StringRowField ADDR3_LBL = new StringRowField("ADDR3_LBL");
    
    StringRowField ADDR4_LBL = new StringRowField("ADDR4_LBL");
    
    StringRowField CITY_LBL = new StringRowField("CITY_LBL");
    
    StringRowField NUM1_LBL = new StringRowField("NUM1_LBL");
    
    StringRowField NUM2_LBL = new StringRowField("NUM2_LBL");
    
    StringRowField HOUSE_TYPE_LBL = new StringRowField("HOUSE_TYPE_LBL");
    
    StringRowField COUNTY_LBL = new StringRowField("COUNTY_LBL");
    
    StringRowField STATE_LBL = new StringRowField("STATE_LBL");
    
    StringRowField POSTAL_LBL = new StringRowField("POSTAL_LBL");
    
    StringRowField IN_CITY_LIM_LBL = new StringRowField("IN_CITY_LIM_LBL");
    
    StringRowField GEO_CODE_LBL = new StringRowField("GEO_CODE_LBL");
    
    /**
     * DEL_ALL_ROW_SW is the last top-level constant and a plain BooleanField, not a Row variant.
     */
    BooleanField DEL_ALL_ROW_SW = new BooleanField("DEL_ALL_ROW_SW");
    
    /**
     * HEADER holds three plain StringFields whose name strings repeat top-level ones; each is a
     * new object, so STRUCTURE.ACCT_ID and STRUCTURE.HEADER.ACCT_ID are never the same reference,
     * and HEADER.SA_ID and HEADER.ADJ_ID differ in type from the StringRowFields of the same names
     * in STRUCTURE.
     */
    public static interface HEADER {
      StringField ACCT_ID = new StringField("ACCT_ID");
      
      StringField SA_ID = new StringField("SA_ID");
      
      StringField ADJ_ID = new StringField("ADJ_ID");
    }
    
    /**
     * list_FT declares 28 Row fields plus a name constant; list_FT2 repeats the same 28 names,
     * types and order.
     */
    public static interface list_FT {
      StringRowField FT_ID = new StringRowField("FT_ID");
      
      StringRowField SA_ID = new StringRowField("SA_ID");
      
      StringRowField SIBLING_ID = new StringRowField("SIBLING_ID");
      
      LookupRowField FT_TYPE_FLG = new LookupRowField("FT_TYPE_FLG");
      
      MoneyRowField CUR_AMT = new MoneyRowField("CUR_AMT");
      
      StringRowField GL_DIVISION = new StringRowField("GL_DIVISION");
      
      StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");
      
      MoneyRowField TOT_AMT = new MoneyRowField("TOT_AMT");
      
      DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
      
      BooleanRowField FREEZE_SW = new BooleanRowField("FREEZE_SW");
      
      DateTimeRowField FREEZE_DTTM = new DateTimeRowField("FREEZE_DTTM");
      
      DateRowField ARS_DT = new DateRowField("ARS_DT");
      
      StringRowField FREEZE_USER_ID = new StringRowField("FREEZE_USER_ID");
      
      BooleanRowField CORRECTION_SW = new BooleanRowField("CORRECTION_SW");
      
      BooleanRowField REDUNDANT_SW = new BooleanRowField("REDUNDANT_SW");
      
      BooleanRowField NEW_DEBIT_SW = new BooleanRowField("NEW_DEBIT_SW");
      
      BooleanRowField SHOW_ON_BILL_SW = new BooleanRowField("SHOW_ON_BILL_SW");
      
      BooleanRowField NOT_IN_ARS_SW = new BooleanRowField("NOT_IN_ARS_SW");
      
      StringRowField PARENT_ID = new StringRowField("PARENT_ID");
      
      StringRowField BILL_ID = new StringRowField("BILL_ID");
      
      DateRowField ACCOUNTING_DT = new DateRowField("ACCOUNTING_DT");
      
      DateRowField SCHED_DISTRIB_DT = new DateRowField("SCHED_DISTRIB_DT");
      
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      
      BooleanRowField XFERRED_OUT_SW = new BooleanRowField("XFERRED_OUT_SW");
      
      DateRowField XFER_TO_GL_DT = new DateRowField("XFER_TO_GL_DT");
      
      LookupRowField GL_DISTRIB_STATUS = new LookupRowField("GL_DISTRIB_STATUS");
      
      BigIntegerRowField BAL_CTL_GRP_ID = new BigIntegerRowField("BAL_CTL_GRP_ID");
      
      StringRowField MATCH_EVT_ID = new StringRowField("MATCH_EVT_ID");
      
      /**
       * The only member of the list that is not one of the field types; it tags the list with the
       * string FT.
       */
      ServiceListConstant name = new ServiceListConstant("FT");
    }
    
    /**
     * list_ADJ_CALC_LINE declares Row fields first, then plain description fields and a
     * BooleanField from DST_DESCR to CHAR_EXIST_SW.
     */
    public static interface list_ADJ_CALC_LINE {
      StringRowField ADJ_ID = new StringRowField("ADJ_ID");
      
      /**
       * SEQNO and RC_SEQ are BigIntegerRowFields, while BILL_SQ and AUDIT_CALC_AMT further down
       * are BigDecimalRowFields, so the numeric kind varies by field.
       */
      BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
      
      StringRowField TOU_CD = new StringRowField("TOU_CD");
      
      StringRowField UOM_CD = new StringRowField("UOM_CD");
      
      StringRowField SQI_CD = new StringRowField("SQI_CD");
      
      StringRowField RS_CD = new StringRowField("RS_CD");
      
      DateRowField EFFDT = new DateRowField("EFFDT");
      
      BigIntegerRowField RC_SEQ = new BigIntegerRowField("RC_SEQ");
      
      StringRowField DST_ID = new StringRowField("DST_ID");
      
      StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
      
      StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
      
      BooleanRowField PRT_SW = new BooleanRowField("PRT_SW");
      
      BooleanRowField APP_IN_SUMM_SW = new BooleanRowField("APP_IN_SUMM_SW");
      
      /**
       * CALC_AMT, EXEMPT_AMT and BASE_AMT are MoneyRowFields and AUDIT_CALC_AMT is a
       * BigDecimalRowField, the same money versus BigDecimal split as CALC_AMT_WRK and
       * AUDIT_CALC_AMT_WRK at the top level.
       */
      MoneyRowField CALC_AMT = new MoneyRowField("CALC_AMT");
      
      MoneyRowField EXEMPT_AMT = new MoneyRowField("EXEMPT_AMT");
      
      MoneyRowField BASE_AMT = new MoneyRowField("BASE_AMT");
      
      BooleanRowField MSR_PEAK_QTY_SW = new BooleanRowField("MSR_PEAK_QTY_SW");
      
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      
      StringRowField DESCR_ON_BILL = new StringRowField("DESCR_ON_BILL");
      
      BigDecimalRowField BILL_SQ = new BigDecimalRowField("BILL_SQ");
      
      BigDecimalRowField AUDIT_CALC_AMT = new BigDecimalRowField("AUDIT_CALC_AMT");
      
      StringRowField CALC_GRP_CD = new StringRowField("CALC_GRP_CD");
      
      StringRowField CALC_RULE_CD = new StringRowField("CALC_RULE_CD");
      
      /**
       * From here to CHAR_EXIST_SW the members are plain fields rather than Row variants.
       */
      StringField DST_DESCR = new StringField("DST_DESCR");
      
      StringField UOM_DESCR = new StringField("UOM_DESCR");
      
      StringField SQI_DESCR = new StringField("SQI_DESCR");
      
      StringField TOU_DESCR = new StringField("TOU_DESCR");
      
      StringField DESCR100 = new StringField("DESCR100");
      
      BooleanField CHAR_EXIST_SW = new BooleanField("CHAR_EXIST_SW");
      
      ServiceListConstant name = new ServiceListConstant("ADJ_CALC_LINE");
    }
    
    /**
     * list_ADJ_RV is the only list with no Row variants and no VERSION; list_ADJ_CALC_LINE
     * declares its own RS_CD and EFFDT as Row fields, separate from these plain ones.
     */
    public static interface list_ADJ_RV {
      StringField RS_CD = new StringField("RS_CD");
      
      DateField EFFDT = new DateField("EFFDT");
      
      StringField RS_DESCR = new StringField("RS_DESCR");
      
      LookupField RS_VERSION_FLG = new LookupField("RS_VERSION_FLG");
      
      ServiceListConstant name = new ServiceListConstant("ADJ_RV");
    }
    
    public static interface list_FT2 {
      StringRowField FT_ID = new StringRowField("FT_ID");
      
      StringRowField SA_ID = new StringRowField("SA_ID");
      
      StringRowField SIBLING_ID = new StringRowField("SIBLING_ID");
      
      LookupRowField FT_TYPE_FLG = new LookupRowField("FT_TYPE_FLG");
      
      MoneyRowField CUR_AMT = new MoneyRowField("CUR_AMT");
      
      StringRowField GL_DIVISION = new StringRowField("GL_DIVISION");
      
      StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");
      
      MoneyRowField TOT_AMT = new MoneyRowField("TOT_AMT");
      
      DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
      
      BooleanRowField FREEZE_SW = new BooleanRowField("FREEZE_SW");
      
      DateTimeRowField FREEZE_DTTM = new DateTimeRowField("FREEZE_DTTM");
      
      DateRowField ARS_DT = new DateRowField("ARS_DT");
      
      StringRowField FREEZE_USER_ID = new StringRowField("FREEZE_USER_ID");
      
      BooleanRowField CORRECTION_SW = new BooleanRowField("CORRECTION_SW");
      
      BooleanRowField REDUNDANT_SW = new BooleanRowField("REDUNDANT_SW");
      
      BooleanRowField NEW_DEBIT_SW = new BooleanRowField("NEW_DEBIT_SW");
      
      BooleanRowField SHOW_ON_BILL_SW = new BooleanRowField("SHOW_ON_BILL_SW");
      
      BooleanRowField NOT_IN_ARS_SW = new BooleanRowField("NOT_IN_ARS_SW");
      
      StringRowField PARENT_ID = new StringRowField("PARENT_ID");
      
      StringRowField BILL_ID = new StringRowField("BILL_ID");
      
      DateRowField ACCOUNTING_DT = new DateRowField("ACCOUNTING_DT");
      
      DateRowField SCHED_DISTRIB_DT = new DateRowField("SCHED_DISTRIB_DT");
      
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      
      BooleanRowField XFERRED_OUT_SW = new BooleanRowField("XFERRED_OUT_SW");
      
      DateRowField XFER_TO_GL_DT = new DateRowField("XFER_TO_GL_DT");
      
      LookupRowField GL_DISTRIB_STATUS = new LookupRowField("GL_DISTRIB_STATUS");
      
      BigIntegerRowField BAL_CTL_GRP_ID = new BigIntegerRowField("BAL_CTL_GRP_ID");
      
      StringRowField MATCH_EVT_ID = new StringRowField("MATCH_EVT_ID");
      
      /**
       * This name string is the only difference between list_FT2 and list_FT, so code must reach
       * FT2 members through list_FT2 to get these objects.
       */
      ServiceListConstant name = new ServiceListConstant("FT2");
    }
    
    /**
     * list_ADJ_CHAR declares Row fields from ADHOC_CHAR_VAL to VERSION, then plain fields from
     * SRCH_NAV_KEY on.
     */
    public static interface list_ADJ_CHAR {
      StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
      
      StringRowField ADJ_ID = new StringRowField("ADJ_ID");
      
      StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
      
      StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
      
      /**
       * CHAR_VAL_FK1 through CHAR_VAL_FK5 are five separate StringRowFields; CHAR_VAL_FK_STR and
       * CHAR_VAL_FK_INFO further down are plain StringFields, not more numbered slots.
       */
      StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
      
      StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
      
      StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
      
      StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
      
      StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
      
      /**
       * SEQ_NUM here and SEQNO in list_ADJ_CALC_LINE are both BigIntegerRowFields but wrap
       * different name strings.
       */
      BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
      
      StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
      
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      
      StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");
      
      StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
      
      StringField TBL_NAME = new StringField("TBL_NAME");
      
      StringField INFO_PRG = new StringField("INFO_PRG");
      
      /**
       * CHAR_TYPE_FLG is the only LookupField in this list, and COMP_PK_SW the only BooleanField.
       */
      LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");
      
      StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");
      
      StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");
      
      StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");
      
      BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");
      
      StringField COMP_PK_STR = new StringField("COMP_PK_STR");
      
      StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");
      
      /**
       * The five list names across STRUCTURE are FT, ADJ_CALC_LINE, ADJ_RV, FT2 and ADJ_CHAR, no
       * two alike.
       */
      ServiceListConstant name = new ServiceListConstant("ADJ_CHAR");
    }
    
  }
  
}
