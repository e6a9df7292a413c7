/*
 * Declares named field constants that describe the data structure of a maintenance service for
 * dispatching field activities: a set of top-level filter and result values, a HEADER group, and a
 * repeating list named DFA whose rows carry field activity data. Each constant pairs a typed field
 * class (string, date-time, lookup, boolean, big integer, date) with the exact element name used
 * to read or write that value, so each name string must match the service's structure. The nested
 * interfaces only group constants and hold no state.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.ServiceListConstant;

abstract class CmDispatchFieldActivitesMaintExt_Gen extends AbstractMaintenanceExtension {
  /**
   * Several top-level names here (DISP_GRP_CD, OP_AREA_CD, SCHED_DTTM, REP_CD, DISP_SCHED_DTTM)
   * appear again in HEADER as separate constant objects, so code must use the constant from the
   * group it means to address.
   */
  public static interface STRUCTURE {
    public static StringField DISP_GRP_DESC = new StringField("DISP_GRP_DESC");

    public static StringField OP_AREA_DESC = new StringField("OP_AREA_DESC");

    public static StringField DISP_GRP_CD = new StringField("DISP_GRP_CD");

    public static StringField OP_AREA_CD = new StringField("OP_AREA_CD");

    /**
     * SCHED_DTTM is typed as a date-time while DISP_SCHED_DTTM further down is a plain string, so
     * the two are read and set through different typed accessors.
     */
    public static DateTimeField SCHED_DTTM = new DateTimeField("SCHED_DTTM");

    public static StringField REP_CD = new StringField("REP_CD");

    public static StringField REP_DESC = new StringField("REP_DESC");

    public static StringField DISP_SCHED_DTTM = new StringField("DISP_SCHED_DTTM");

    public static LookupField FA_FILTER_FLG = new LookupField("FA_FILTER_FLG");

    public static StringField GEO_TYPE_CD = new StringField("GEO_TYPE_CD");

    public static StringField GEO_VAL = new StringField("GEO_VAL");

    /**
     * All three RETRIEVED_ values are string typed, including RETRIEVED_SCHED_DTTM, unlike the
     * date-time SCHED_DTTM above.
     */
    public static StringField RETRIEVED_DISP_GRP_CD = new StringField("RETRIEVED_DISP_GRP_CD");

    public static StringField RETRIEVED_OP_AREA_CD = new StringField("RETRIEVED_OP_AREA_CD");

    public static StringField RETRIEVED_SCHED_DTTM = new StringField("RETRIEVED_SCHED_DTTM");

    /**
     * HEADER repeats five top-level names with the same types, including the string-typed
     * DISP_SCHED_DTTM.
     */
    public static interface HEADER {
      public static StringField DISP_GRP_CD = new StringField("DISP_GRP_CD");

      public static StringField OP_AREA_CD = new StringField("OP_AREA_CD");

      public static DateTimeField SCHED_DTTM = new DateTimeField("SCHED_DTTM");

      public static StringField REP_CD = new StringField("REP_CD");

      public static StringField DISP_SCHED_DTTM = new StringField("DISP_SCHED_DTTM");
    }

    /**
     * In the DFA list, the entries up to C1_T_CHG_ALG_CALLED_SW use row field classes that address
     * a value within a list row, while DISPATCH_SW through DESCR_SPT use the plain field classes.
     */
    public static interface list_DFA {
      public static StringRowField FA_ID = new StringRowField("FA_ID");

      public static StringRowField FA_TYPE_CD = new StringRowField("FA_TYPE_CD");

      public static StringRowField SP_ID = new StringRowField("SP_ID");

      public static LookupRowField FA_PRIORITY_FLG = new LookupRowField("FA_PRIORITY_FLG");

      public static LookupRowField FA_CREATED_BY_FLG = new LookupRowField("FA_CREATED_BY_FLG");

      public static DateTimeRowField SCHED_DTTM = new DateTimeRowField("SCHED_DTTM");

      public static LookupRowField FA_STATUS_FLG = new LookupRowField("FA_STATUS_FLG");

      public static BooleanRowField ELIG_DISPATCH_SW = new BooleanRowField("ELIG_DISPATCH_SW");

      public static StringRowField DISP_GRP_CD = new StringRowField("DISP_GRP_CD");

      public static StringRowField FO_ID = new StringRowField("FO_ID");

      public static DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

      public static StringRowField TEST_SEL_ID = new StringRowField("TEST_SEL_ID");

      public static StringRowField USER_ID = new StringRowField("USER_ID");

      public static StringRowField INSTRUCTIONS = new StringRowField("INSTRUCTIONS");

      public static StringRowField DESCRLONG = new StringRowField("DESCRLONG");

      public static StringRowField FA_CAN_RSN_CD = new StringRowField("FA_CAN_RSN_CD");

      public static StringRowField APP_SCHED_ID = new StringRowField("APP_SCHED_ID");

      public static BooleanRowField ILM_ARCH_SW = new BooleanRowField("ILM_ARCH_SW");

      public static DateRowField ILM_DT = new DateRowField("ILM_DT");

      /**
       * VERSION is the only big-integer row field in the list.
       */
      public static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      public static StringRowField FA_EXT_ID = new StringRowField("FA_EXT_ID");

      public static StringRowField FA_INT_STATUS_FLG = new StringRowField("FA_INT_STATUS_FLG");

      public static StringRowField FA_DATA_AREA = new StringRowField("FA_DATA_AREA");

      public static StringRowField FA_RESCHED_RSN_CD = new StringRowField("FA_RESCHED_RSN_CD");

      public static BooleanRowField FA_TYPE_CHANGE_SW = new BooleanRowField("FA_TYPE_CHANGE_SW");

      public static BooleanRowField C1_T_CHG_ALG_CALLED_SW = new BooleanRowField("C1_T_CHG_ALG_CALLED_SW");

      public static BooleanField DISPATCH_SW = new BooleanField("DISPATCH_SW");

      public static StringField PREM_INFO = new StringField("PREM_INFO");

      public static StringField PREM_ID = new StringField("PREM_ID");

      public static StringField OP_AREA_CD = new StringField("OP_AREA_CD");

      public static StringField GEO_TYPE_CD = new StringField("GEO_TYPE_CD");

      public static StringField GEO_VAL = new StringField("GEO_VAL");

      public static StringField SP_TYPE_CD = new StringField("SP_TYPE_CD");

      public static StringField MR_CYC_CD = new StringField("MR_CYC_CD");

      public static StringField DESCR_FAP = new StringField("DESCR_FAP");

      public static StringField DESCR_MRCYC = new StringField("DESCR_MRCYC");

      public static StringField DESCR_FAT = new StringField("DESCR_FAT");

      public static StringField DESCR_SPT = new StringField("DESCR_SPT");

      /**
       * Identifies the list itself by the name DFA, the value used to reach these rows in the
       * service data.
       */
      public static ServiceListConstant name = new ServiceListConstant("DFA");
    }
  }
}
