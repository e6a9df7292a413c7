/*
 * Holds the named field constants a meter-read validation maintenance extension uses to read and
 * write its data. The data has one header key, three repeating lists (register reads, reader
 * remarks and characteristics) and a set of top-level meter read values. The abstract class adds
 * nothing but the nested STRUCTURE interface, so subclasses reach each value by qualifying it, as
 * in STRUCTURE.list_REG_READ.REG_READING. The key name MR_ID is declared as a separate constant in
 * the header, in each list and at the top level, so the qualifying interface decides which one is
 * addressed.
 */
package com.norritec.cm.domain.metering.meterReads.maintenanceExt;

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

/**
 * Package-private and abstract, so only classes in this package can extend it and it is never
 * instantiated directly; all behaviour comes from AbstractMaintenanceExtension.
 */
abstract class CmValidateMeterReadMaintenanceExtension_Gen extends AbstractMaintenanceExtension {

/**
 * Constants for instance fields that are unique to this maintenance extension
 */
  public static interface STRUCTURE {
  
    /**
     * Fields declared in an interface are implicitly static and final, so none of these constants
     * can be reassigned even where final is not written.
     */
    public static interface HEADER {
      public static StringField MR_ID = new StringField("MR_ID");
    }
  
    /**
     * Each list interface pairs its field constants with a name constant whose string matches the
     * list it describes, here "REG_READ". The constant class fixes the type a value is read as:
     * BigDecimalRowField for the reading and limits, BigIntegerRowField for sequence and version,
     * BooleanRowField for the switches.
     */
    public static interface list_REG_READ {
      public static StringRowField REG_READ_ID = new StringRowField("REG_READ_ID");
      public static StringRowField MR_ID = new StringRowField("MR_ID");
      public static BigIntegerRowField READ_SEQ = new BigIntegerRowField("READ_SEQ");
      public static StringRowField REG_ID = new StringRowField("REG_ID");
      public static LookupRowField READ_TYPE_FLG = new LookupRowField("READ_TYPE_FLG");
      public static BigDecimalRowField REG_READING = new BigDecimalRowField("REG_READING");
      public static BigDecimalRowField LO_LIMIT = new BigDecimalRowField("LO_LIMIT");
      public static BigDecimalRowField HI_LIMIT = new BigDecimalRowField("HI_LIMIT");
      public static BooleanRowField REVIEW_HILO_SW = new BooleanRowField("REVIEW_HILO_SW");
      public static BooleanRowField TRENDED_SW = new BooleanRowField("TRENDED_SW");
      public static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      public static StringRowField C1_T_MTR_CONFIG_ID = new StringRowField("C1_T_MTR_CONFIG_ID");
      /**
       * From here the entries use the plain field classes instead of the row field classes used
       * above; list_MR_CHAR and the top level show the same split.
       */
      public static StringField REG_READ_MSG = new StringField("REG_READ_MSG");
      public static StringField REG_INFO = new StringField("REG_INFO");
      public static StringField PREV_REG_READ_INFO = new StringField("PREV_REG_READ_INFO");
      public static StringField PREV_MR_ID = new StringField("PREV_MR_ID");
      public static BooleanField READ_OUTSIDE_LIMIT = new BooleanField("READ_OUTSIDE_LIMIT");
      /**
       * The lower-case name constant stands for the list itself rather than for one of its values;
       * its string equals the suffix of the interface name.
       */
      public static ServiceListConstant name = new ServiceListConstant("REG_READ");
    }
  
    public static interface list_MR_REM {
      public static StringRowField MR_ID = new StringRowField("MR_ID");
      public static StringRowField READER_REM_CD = new StringRowField("READER_REM_CD");
      public static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      public static BooleanRowField ELIG_FOR_PROC_SW = new BooleanRowField("ELIG_FOR_PROC_SW");
      public static LookupRowField MR_REM_STATUS_FLG = new LookupRowField("MR_REM_STATUS_FLG");
      public static StringRowField C1_T_ROW_DEFAULT_FOR_FLG = new StringRowField("C1_T_ROW_DEFAULT_FOR_FLG");
      /**
       * Same pattern as list_REG_READ: the string "MR_REM" names this list.
       */
      public static ServiceListConstant name = new ServiceListConstant("MR_REM");
    }
  
    public static interface list_MR_CHAR {
      public static StringRowField MR_ID = new StringRowField("MR_ID");
      public static StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
      public static BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
      public static StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
      public static StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
      public static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      public static StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
      public static StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
      public static StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
      public static StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
      public static StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
      public static StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
      /**
       * The entries from here to CHAR_ENTITY_FLG use plain field and lookup classes, so the two
       * flags in this group are LookupField rather than LookupRowField.
       */
      public static StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");
      public static StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
      public static StringField TBL_NAME = new StringField("TBL_NAME");
      public static StringField INFO_PRG = new StringField("INFO_PRG");
      public static LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");
      public static StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");
      public static StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");
      public static StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");
      public static BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");
      public static StringField COMP_PK_STR = new StringField("COMP_PK_STR");
      public static StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");
      public static LookupField CHAR_ENTITY_FLG = new LookupField("CHAR_ENTITY_FLG");
      public static ServiceListConstant name = new ServiceListConstant("MR_CHAR");
    }
    /**
     * Top-level values follow: plain fields first, then row field constants from MR_ID onward,
     * with READ_DTTM as the only DateTimeRowField in the whole structure.
     */
    public static StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");
    public static StringField MR_INFO = new StringField("MR_INFO");
    public static StringField MTR_CONFIG_INFO = new StringField("MTR_CONFIG_INFO");
    public static StringField PREM_ID = new StringField("PREM_ID");
    public static StringField PREM_INFO = new StringField("PREM_INFO");
    public static StringField SP_ID = new StringField("SP_ID");
    public static BooleanField USED_ON_SP_MTR_SW = new BooleanField("USED_ON_SP_MTR_SW");
    public static BooleanField REREAD_SW = new BooleanField("REREAD_SW");
    public static BooleanField ACTION_REREAD_SW = new BooleanField("ACTION_REREAD_SW");
    public static StringField FA_INFO = new StringField("FA_INFO");
    public static StringField FA_ID = new StringField("FA_ID");
    public static StringRowField MR_ID = new StringRowField("MR_ID");
    public static StringRowField MTR_CONFIG_ID = new StringRowField("MTR_CONFIG_ID");
    public static DateTimeRowField READ_DTTM = new DateTimeRowField("READ_DTTM");
    public static BooleanRowField USE_ON_BILL_SW = new BooleanRowField("USE_ON_BILL_SW");
    /**
     * VERSION is also declared in every list; this one is the top-level value, separate from
     * STRUCTURE.list_REG_READ.VERSION and the others.
     */
    public static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    public static StringRowField MR_SOURCE_CD = new StringRowField("MR_SOURCE_CD");
    public static StringRowField MTR_READER_ID = new StringRowField("MTR_READER_ID");
    public static StringRowField MR_DATA_AREA = new StringRowField("MR_DATA_AREA");
  
  }

}
