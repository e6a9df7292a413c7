/*
 * Declares the field constants for a maintenance extension built on AbstractMaintenanceExtension:
 * main-record fields, one header field and three nested lists. Each constant wraps a field name
 * string and is typed by the kind of value it holds (string, boolean, date, date-time, integer,
 * decimal or lookup) and by whether it is a row field or a plain field. The lists REG_READ, MR_REM
 * and MR_CHAR each carry a ServiceListConstant called name that gives the list's own name.
 * Extension code reads and writes the data element through these constants, so each string must
 * keep the service's exact spelling.
 */
package com.norritec.cm.domain.meterReads;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Package-private and abstract, so only classes in this package can extend it and use these
 * constants by inheritance.
 */
abstract class CmMeterReadMaintenanceExtension_Gen extends AbstractMaintenanceExtension {

  public static interface STRUCTURE {

    /**
     * Fields from DEFAULT_FOR_FLG to FA_ID use the plain StringField and BooleanField types,
     * unlike the row field types that follow from MR_ID on.
     */
    static public StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");
    static public StringField MR_INFO = new StringField("MR_INFO");
    static public StringField MTR_CONFIG_INFO = new StringField("MTR_CONFIG_INFO");
    static public StringField PREM_ID = new StringField("PREM_ID");
    static public StringField PREM_INFO = new StringField("PREM_INFO");
    static public StringField SP_ID = new StringField("SP_ID");
    static public BooleanField USED_ON_SP_MTR_SW = new BooleanField("USED_ON_SP_MTR_SW");
    static public BooleanField REREAD_SW = new BooleanField("REREAD_SW");
    static public BooleanField ACTION_REREAD_SW = new BooleanField("ACTION_REREAD_SW");
    static public StringField FA_INFO = new StringField("FA_INFO");
    static public StringField FA_ID = new StringField("FA_ID");
    /**
     * MR_ID is declared here as a StringRowField and again in HEADER as a plain StringField, so
     * code must use the constant from the interface that matches where it reads.
     */
    static public StringRowField MR_ID = new StringRowField("MR_ID");
    static public StringRowField MTR_CONFIG_ID = new StringRowField("MTR_CONFIG_ID");
    static public DateTimeRowField READ_DTTM = new DateTimeRowField("READ_DTTM");
    static public BooleanRowField USE_ON_BILL_SW = new BooleanRowField("USE_ON_BILL_SW");
    static public StringRowField MR_DATA_AREA = new StringRowField("MR_DATA_AREA");
    static public StringRowField MR_SOURCE_CD = new StringRowField("MR_SOURCE_CD");
    static public StringRowField MTR_READER_ID = new StringRowField("MTR_READER_ID");
    static public BooleanRowField ILM_ARCH_SW = new BooleanRowField("ILM_ARCH_SW");
    static public DateRowField ILM_DT = new DateRowField("ILM_DT");
    /**
     * Each list has its own VERSION constant of the same name, so a qualified reference such as
     * list_MR_CHAR.VERSION is needed to pick the right level.
     */
    static public BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    /**
     * The header holds MR_ID alone.
     */
    static public interface HEADER {

      static public StringField MR_ID = new StringField("MR_ID");
    }
    /**
     * Rows of the REG_READ list: READ_SEQ is an integer field and REG_READING, LO_LIMIT and
     * HI_LIMIT are decimal fields. From REG_READ_MSG on, the fields are plain rather than row
     * fields.
     */
    static public interface list_REG_READ {

      static public StringRowField REG_READ_ID = new StringRowField("REG_READ_ID");
      /**
       * Every list repeats MR_ID, the same name as the main record's key field.
       */
      static public StringRowField MR_ID = new StringRowField("MR_ID");
      static public BigIntegerRowField READ_SEQ = new BigIntegerRowField("READ_SEQ");
      static public StringRowField REG_ID = new StringRowField("REG_ID");
      static public LookupRowField READ_TYPE_FLG = new LookupRowField("READ_TYPE_FLG");
      static public BigDecimalRowField REG_READING = new BigDecimalRowField("REG_READING");
      static public BigDecimalRowField LO_LIMIT = new BigDecimalRowField("LO_LIMIT");
      static public BigDecimalRowField HI_LIMIT = new BigDecimalRowField("HI_LIMIT");
      static public BooleanRowField REVIEW_HILO_SW = new BooleanRowField("REVIEW_HILO_SW");
      static public BooleanRowField TRENDED_SW = new BooleanRowField("TRENDED_SW");
      static public BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      static public StringRowField C1_T_MTR_CONFIG_ID = new StringRowField("C1_T_MTR_CONFIG_ID");
      static public StringField REG_READ_MSG = new StringField("REG_READ_MSG");
      static public StringField REG_INFO = new StringField("REG_INFO");
      static public StringField PREV_REG_READ_INFO = new StringField("PREV_REG_READ_INFO");
      static public StringField PREV_MR_ID = new StringField("PREV_MR_ID");
      static public BooleanField READ_OUTSIDE_LIMIT = new BooleanField("READ_OUTSIDE_LIMIT");
      /**
       * This constant gives the list's own name, REG_READ, while the other constants in the
       * interface name single fields inside a row.
       */
      static public ServiceListConstant name = new ServiceListConstant("REG_READ");
    }
    /**
     * Rows of the MR_REM list, with a lookup field for status and a boolean field for eligibility.
     */
    static public interface list_MR_REM {

      static public StringRowField MR_ID = new StringRowField("MR_ID");
      static public StringRowField READER_REM_CD = new StringRowField("READER_REM_CD");
      static public BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      static public BooleanRowField ELIG_FOR_PROC_SW = new BooleanRowField("ELIG_FOR_PROC_SW");
      static public LookupRowField MR_REM_STATUS_FLG = new LookupRowField("MR_REM_STATUS_FLG");
      /**
       * A row field here, while the top-level DEFAULT_FOR_FLG is a plain StringField.
       */
      static public StringRowField C1_T_ROW_DEFAULT_FOR_FLG = new StringRowField(
          "C1_T_ROW_DEFAULT_FOR_FLG");
      static public ServiceListConstant name = new ServiceListConstant("MR_REM");
    }
    /**
     * Rows of the MR_CHAR list: CHAR_VAL_FK1 to CHAR_VAL_FK5 are five separate string row fields.
     * From SRCH_NAV_KEY on, the fields are plain string, boolean or lookup fields.
     */
    static public interface list_MR_CHAR {

      static public StringRowField MR_ID = new StringRowField("MR_ID");
      static public StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
      static public BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
      static public StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
      static public StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
      static public BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      static public StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
      static public StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
      static public StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
      static public StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
      static public StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
      static public StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
      static public StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");
      static public StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
      static public StringField TBL_NAME = new StringField("TBL_NAME");
      static public StringField INFO_PRG = new StringField("INFO_PRG");
      static public LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");
      static public StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");
      static public StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");
      static public StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");
      static public BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");
      static public StringField COMP_PK_STR = new StringField("COMP_PK_STR");
      static public StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");
      static public LookupField CHAR_ENTITY_FLG = new LookupField("CHAR_ENTITY_FLG");
      static public ServiceListConstant name = new ServiceListConstant("MR_CHAR");
    }
  }
}
