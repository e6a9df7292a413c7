/*
 * Gives the device test maintenance extension typed constants for every field it can address.
 * STRUCTURE covers the main row, HEADER holds the key, and one nested list_ interface covers each
 * child list: characteristics, components and results. Every constant is built from a string equal
 * to its own Java name. Each list interface also carries a ServiceListConstant name for fetching
 * that list. The class is abstract and adds no methods, so a subclass gains the
 * AbstractMaintenanceExtension hooks together with these constants.
 */
package com.norritec.cm.domain.deviceInventory;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.service.constants.BigIntegerField;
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
 * Package-private, so only classes in this package, such as CmDevTestMaintExt, can extend it.
 */
abstract class CmDevTestMaintExt_Gen extends AbstractMaintenanceExtension {



  /**
   * Fields in an interface are implicitly public, static and final, so the explicit modifiers here
   * change nothing. The main row's fields hold the test id, the start and stop timestamps, the
   * status, the type, the meter and item ids, the user, and comments.
   */
  public static interface STRUCTURE {
    public static final StringRowField DV_TEST_ID = new StringRowField("DV_TEST_ID");
    public static final DateTimeRowField TEST_START_DTTM = new DateTimeRowField("TEST_START_DTTM");
    public static final DateTimeRowField TEST_STOP_DTTM = new DateTimeRowField("TEST_STOP_DTTM");
    /**
     * The status is the only lookup-typed field in the main row, while the other row fields are
     * strings, timestamps, booleans or integers.
     */
    public static final LookupRowField DV_TEST_STAT_FLG = new LookupRowField("DV_TEST_STAT_FLG");
    public static final StringRowField DV_TEST_TYPE_CD = new StringRowField("DV_TEST_TYPE_CD");
    public static final StringRowField MTR_ID = new StringRowField("MTR_ID");
    public static final StringRowField ITEM_ID = new StringRowField("ITEM_ID");
    public static final StringRowField USER_ID = new StringRowField("USER_ID");
    public static final StringRowField SPR_CD = new StringRowField("SPR_CD");
    public static final StringRowField COMMENTS = new StringRowField("COMMENTS");
    public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    /**
     * Fields whose names end in 2, such as MTR_ID2, DV_TEST_TYPE_CD2 and VERSION2, carry a suffix
     * because a name can appear only once in an interface. Without it they would clash with
     * MTR_ID, DV_TEST_TYPE_CD and VERSION.
     */
    public static final StringField MTR_ID2 = new StringField("MTR_ID2");
    public static final StringField MESSAGE_INFO = new StringField("MESSAGE_INFO");
    public static final StringField MTR_INFO = new StringField("MTR_INFO");
    public static final StringField ITEM_INFO = new StringField("ITEM_INFO");
    public static final StringField DV_TEST_INFO = new StringField("DV_TEST_INFO");
    /**
     * From DV_TEST_TYPE_CD2 to DESCR, the fields are row fields describing the test type: a
     * validation-required switch, an algorithm code, a meter-test switch, a language and a
     * description.
     */
    public static final StringRowField DV_TEST_TYPE_CD2 = new StringRowField("DV_TEST_TYPE_CD2");
    public static final BooleanRowField DV_TEST_VAL_REQ_SW = new BooleanRowField("DV_TEST_VAL_REQ_SW");
    public static final StringRowField DV_TEST_VAL_ALG_CD = new StringRowField("DV_TEST_VAL_ALG_CD");
    public static final BooleanRowField MTR_TEST_SW = new BooleanRowField("MTR_TEST_SW");
    public static final BigIntegerRowField VERSION2 = new BigIntegerRowField("VERSION2");
    public static final StringRowField LANGUAGE_CD = new StringRowField("LANGUAGE_CD");
    public static final StringRowField DESCR = new StringRowField("DESCR");
    public static final StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");
    /**
     * LAST_COMP_SEQNO is a plain BigIntegerField rather than a row field, unlike VERSION and
     * VERSION2.
     */
    public static final BigIntegerField LAST_COMP_SEQNO = new BigIntegerField("LAST_COMP_SEQNO");
    public static final StringField USER_INFO = new StringField("USER_INFO");
    public static final StringField SPR_INFO = new StringField("SPR_INFO");
    /**
     * The three ACTION_*_SW switches are plain BooleanFields, distinct from the BooleanRowFields
     * above.
     */
    public static final BooleanField ACTION_VALIDATE_SW = new BooleanField("ACTION_VALIDATE_SW");
    public static final BooleanField ACTION_FAIL_SW = new BooleanField("ACTION_FAIL_SW");
    public static final BooleanField ACTION_CANCEL_SW = new BooleanField("ACTION_CANCEL_SW");

    /**
     * HEADER declares DV_TEST_ID as a plain StringField, while STRUCTURE declares it as a
     * StringRowField. Keeping them in separate nested interfaces lets both use the same name.
     */
    public static interface HEADER {
      public static final StringField DV_TEST_ID = new StringField("DV_TEST_ID");
    }

    /**
     * Each list interface repeats DV_TEST_ID and VERSION in its own scope, so
     * list_DV_TEST_CHAR.DV_TEST_ID and STRUCTURE.DV_TEST_ID are different constants.
     */
    public static interface list_DV_TEST_CHAR {
      public static final StringRowField DV_TEST_ID = new StringRowField("DV_TEST_ID");
      public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
      public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
      public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
      public static final StringRowField CHAR_ADHOC_VAL = new StringRowField("CHAR_ADHOC_VAL");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      /**
       * CHAR_VAL_FK1 through CHAR_VAL_FK5 are five numbered row fields, followed by plain fields
       * for navigation, the table name and the descriptions.
       */
      public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
      public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
      public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
      public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
      public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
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

      /**
       * The string matches this interface's suffix, as it does in the other two list interfaces.
       */
      public static final ServiceListConstant name = new ServiceListConstant("DV_TEST_CHAR");
    }

    /**
     * The result list shares SEQNO and TST_COMP_TYP_CD with the component list, and adds
     * RES_SEQNO, a register read id and the RESULT string.
     */
    public static interface list_DV_TEST_RES {
      public static final StringRowField DV_TEST_ID = new StringRowField("DV_TEST_ID");
      public static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
      public static final StringRowField TST_COMP_TYP_CD = new StringRowField("TST_COMP_TYP_CD");
      public static final BigIntegerRowField RES_SEQNO = new BigIntegerRowField("RES_SEQNO");
      public static final StringRowField REG_READ_ID = new StringRowField("REG_READ_ID");
      public static final StringRowField RESULT = new StringRowField("RESULT");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      public static final StringField RESULT_TYPE_DESCR = new StringField("RESULT_TYPE_DESCR");
      public static final BooleanField REG_READ_REQD_SW = new BooleanField("REG_READ_REQD_SW");
      public static final StringField REG_READ_INFO = new StringField("REG_READ_INFO");

      /**
       * Equals the literal that CmDevTestMaintExt builds when it fetches each component's results.
       */
      public static final ServiceListConstant name = new ServiceListConstant("DV_TEST_RES");
    }

    /**
     * The component list carries a sequence number, a component type code and a register id, along
     * with plain fields for descriptions and switches.
     */
    public static interface list_DV_TEST_COMP {
      public static final StringRowField DV_TEST_ID = new StringRowField("DV_TEST_ID");
      public static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
      public static final StringRowField TST_COMP_TYP_CD = new StringRowField("TST_COMP_TYP_CD");
      public static final StringRowField REG_ID = new StringRowField("REG_ID");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      public static final StringField TST_COMP_TYPE_DESCR = new StringField("TST_COMP_TYPE_DESCR");
      public static final StringField REG_INFO = new StringField("REG_INFO");
      public static final BooleanField REG_REQD_SW = new BooleanField("REG_REQD_SW");
      public static final StringField DB_TST_COMP_TYPE = new StringField("DB_TST_COMP_TYPE");
      /**
       * DVRES_COLL_DELETED and DFLT_RES_COLL_CNT are plain fields: a boolean and a count.
       */
      public static final BooleanField DVRES_COLL_DELETED = new BooleanField("DVRES_COLL_DELETED");
      public static final BigIntegerField DFLT_RES_COLL_CNT = new BigIntegerField("DFLT_RES_COLL_CNT");

      /**
       * Equals the literal that CmDevTestMaintExt passes to getList before it walks the
       * components.
       */
      public static final ServiceListConstant name = new ServiceListConstant("DV_TEST_COMP");
    }
  }
}
