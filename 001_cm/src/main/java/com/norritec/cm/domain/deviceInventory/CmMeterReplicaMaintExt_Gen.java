/*
 * Declares, on one abstract base for a maintenance extension, the named field and list constants
 * that describe a meter maintenance structure, and holds no executable logic of its own. Every
 * constant is a field object built once from a name string equal to its Java identifier. They are
 * grouped under the nested STRUCTURE interface: top-level fields directly, a header key under
 * HEADER, and each repeating list under its own list_ interface, whose name constant carries the
 * list's name. Code that works with the structure refers to these shared final references, so the
 * strings and field classes chosen here are what tie each constant to its element.
 */
package com.norritec.cm.domain.deviceInventory;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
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
 * Because it is abstract and package-private, it can only be extended from within
 * com.norritec.cm.domain.deviceInventory. It declares no methods, so a concrete subclass in this
 * package must supply any abstract methods inherited from AbstractMaintenanceExtension. Its
 * constants live in static nested interfaces, so they hold no per-instance state and every
 * instance shares them.
 */
abstract class CmMeterReplicaMaintExt_Gen extends AbstractMaintenanceExtension {

  /**
   * Every member of an interface is implicitly public, static and final, so each field object is
   * created once, when this interface is first initialized, and the same reference is seen
   * everywhere. The interface is declared public, but it can only be named through this
   * package-private class from code in the same package or through an accessible subclass that
   * inherits it.
   */
  public static interface STRUCTURE {
    /**
     * Each constant's constructor argument repeats its Java identifier, a pattern kept by every
     * member in this class. When renaming, change both together: the identifier is what callers
     * write, while the string is the element name the object carries.
     */
    public static final StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");
    public static final BigIntegerField NUMBER_MTRS = new BigIntegerField("NUMBER_MTRS");
    /**
     * NO_COMMIT_SW and REVIEWED_SW are BooleanField switches. DISPLAY_STK_LOC_SW further down ends
     * in _SW too but is declared as a StringField, so it carries whatever the string field class
     * holds rather than a boolean.
     */
    public static final BooleanField NO_COMMIT_SW = new BooleanField("NO_COMMIT_SW");
    public static final BooleanField REVIEWED_SW = new BooleanField("REVIEWED_SW");
    /**
     * BADGE_PREFIX, BADGE_START and BADGE_INC, like the SERIAL_ trio after them, pair one
     * StringField with two BigIntegerFields. This class only names them, and nothing here combines
     * them into badge or serial numbers.
     */
    public static final StringField BADGE_PREFIX = new StringField("BADGE_PREFIX");
    public static final BigIntegerField BADGE_START = new BigIntegerField("BADGE_START");
    public static final BigIntegerField BADGE_INC = new BigIntegerField("BADGE_INC");
    public static final StringField SERIAL_PREFIX = new StringField("SERIAL_PREFIX");
    public static final BigIntegerField SERIAL_START = new BigIntegerField("SERIAL_START");
    public static final BigIntegerField SERIAL_INC = new BigIntegerField("SERIAL_INC");
    /**
     * CONTROLLER_SW is the third BooleanField at top level; together with NO_COMMIT_SW and
     * REVIEWED_SW, these are the only top-level members of that class.
     */
    public static final BooleanField CONTROLLER_SW = new BooleanField("CONTROLLER_SW");
    /**
     * STK_LOC_CD and SLC_DESCR are plain StringFields here, while list_STK_LOC_HIST declares
     * STK_LOC_CD as a StringRowField, so the two are different objects of different classes.
     */
    public static final StringField STK_LOC_CD = new StringField("STK_LOC_CD");
    public static final StringField SLC_DESCR = new StringField("SLC_DESCR");
    public static final StringField DISPLAY_STK_LOC_SW = new StringField("DISPLAY_STK_LOC_SW");
    /**
     * START_BADGE_NBR through END_SERIAL_NBR are four StringFields, distinct from the big-integer
     * BADGE_START and SERIAL_START above. Both sets exist side by side, and no code here derives
     * one set from the other.
     */
    public static final StringField START_BADGE_NBR = new StringField("START_BADGE_NBR");
    public static final StringField END_BADGE_NBR = new StringField("END_BADGE_NBR");
    public static final StringField START_SERIAL_NBR = new StringField("START_SERIAL_NBR");
    public static final StringField END_SERIAL_NBR = new StringField("END_SERIAL_NBR");
    /**
     * MTR_CONFIG_ID through MTR_CFG_DATA_AREA use the same names, order and field classes as the
     * first six members of list_MTG. They are nonetheless separate objects, held as top-level
     * fields rather than list entries, so callers must use the interface that matches where the
     * value sits.
     */
    public static final StringRowField MTR_CONFIG_ID = new StringRowField("MTR_CONFIG_ID");
    public static final StringRowField MTR_ID = new StringRowField("MTR_ID");
    public static final DateTimeRowField EFF_DTTM = new DateTimeRowField("EFF_DTTM");
    public static final StringRowField MTR_CONFIG_TY_CD = new StringRowField("MTR_CONFIG_TY_CD");
    /**
     * Java allows only one member named VERSION in an interface, so the second top-level version
     * element is declared below as VERSION2, with the suffix in the string as well. MTR_ID and
     * MTR_ID2 follow the same pattern.
     */
    public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    public static final StringRowField MTR_CFG_DATA_AREA = new StringRowField("MTR_CFG_DATA_AREA");
    public static final StringField XXXX = new StringField("XXXX");
    public static final StringField MTR_INFO = new StringField("MTR_INFO");
    /**
     * TRACK_LOC_FLG is the only top-level LookupField; the other flag-type element at top level,
     * MTR_STATUS_FLG, is a LookupRowField.
     */
    public static final LookupField TRACK_LOC_FLG = new LookupField("TRACK_LOC_FLG");
    /**
     * INSTALL_DTTM, REMOVAL_DTTM and BUS_DTTM are DateTimeFields, while BUS_DT is a DateField. The
     * date-only and the date-time form of the business value are therefore two separate elements.
     */
    public static final DateTimeField INSTALL_DTTM = new DateTimeField("INSTALL_DTTM");
    public static final DateTimeField REMOVAL_DTTM = new DateTimeField("REMOVAL_DTTM");
    public static final DateField BUS_DT = new DateField("BUS_DT");
    public static final DateTimeField BUS_DTTM = new DateTimeField("BUS_DTTM");
    public static final StringField SP_ID = new StringField("SP_ID");
    public static final StringField PREM_ID = new StringField("PREM_ID");
    public static final StringField SP_INFO = new StringField("SP_INFO");
    /**
     * From MTR_ID2 through RETIRE_RSN_CD, every member uses a Row field class. list_FIRST_GRP and
     * list_SECOND_GRP repeat BADGE_NBR, SERIAL_NBR, MTR_TYPE_CD, MTR_STATUS_FLG and RECEIVE_DT
     * with the plain field classes, so the same name maps to a different class depending on which
     * interface a caller goes through.
     */
    public static final StringRowField MTR_ID2 = new StringRowField("MTR_ID2");
    public static final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
    public static final StringRowField MTR_TYPE_CD = new StringRowField("MTR_TYPE_CD");
    public static final LookupRowField MTR_STATUS_FLG = new LookupRowField("MTR_STATUS_FLG");
    public static final StringRowField MFG_CD = new StringRowField("MFG_CD");
    public static final StringRowField MODEL_CD = new StringRowField("MODEL_CD");
    public static final StringRowField SERIAL_NBR = new StringRowField("SERIAL_NBR");
    public static final DateRowField RECEIVE_DT = new DateRowField("RECEIVE_DT");
    public static final DateRowField RETIRE_DT = new DateRowField("RETIRE_DT");
    public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
    public static final BigIntegerRowField VERSION2 = new BigIntegerRowField("VERSION2");
    public static final StringRowField MTR_DATA_AREA = new StringRowField("MTR_DATA_AREA");
    public static final StringRowField RETIRE_RSN_CD = new StringRowField("RETIRE_RSN_CD");
    /**
     * SVC_TYPE_CD and MODEL_CD_DESCR close the top level as plain StringFields, following the Row
     * fields above.
     */
    public static final StringField SVC_TYPE_CD = new StringField("SVC_TYPE_CD");
    public static final StringField MODEL_CD_DESCR = new StringField("MODEL_CD_DESCR");

    /**
     * HEADER holds a single member, giving the key its own grouping apart from the top-level
     * fields.
     */
    public static interface HEADER {
      /**
       * It shares the string MTR_ID with STRUCTURE.MTR_ID, but it is a plain StringField rather
       * than a StringRowField and a separate object. The interface qualifier decides which of the
       * two a caller gets.
       */
      public static final StringField MTR_ID = new StringField("MTR_ID");
    }

    /**
     * list_REG_CHAR lists its Row fields first and the plain fields after them. The identical
     * list_REG_CHAR2 differs only in its name constant.
     */
    public static interface list_REG_CHAR {
      public static final StringRowField REG_ID = new StringRowField("REG_ID");
      public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
      public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
      public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
      public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      /**
       * CHAR_VAL_FK1 through CHAR_VAL_FK5 are five separate string row fields. CHAR_VAL_FK_STR and
       * CHAR_VAL_FK_INFO further down are plain fields, not a sixth FK slot.
       */
      public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
      public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
      public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
      public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
      public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
      public static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
      public static final StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");
      public static final StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");
      public static final StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
      public static final StringField TBL_NAME = new StringField("TBL_NAME");
      public static final StringField INFO_PRG = new StringField("INFO_PRG");
      public static final LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");
      public static final StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");
      public static final StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");
      public static final StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");
      /**
       * COMP_PK_SW is the only BooleanField in this list; it sits beside the string COMP_PK_STR.
       */
      public static final BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");
      public static final StringField COMP_PK_STR = new StringField("COMP_PK_STR");
      /**
       * Each list_ interface ends with a name constant whose string is the interface name without
       * the list_ prefix, here REG_CHAR. It is a ServiceListConstant rather than a field class, so
       * it names the list itself, not one of its elements.
       */
      public static final ServiceListConstant name = new ServiceListConstant("REG_CHAR");
    }

    /**
     * list_REG and list_REG2 declare the same members with the same classes in the same order.
     * Only their name constants, REG and REG2, tell them apart.
     */
    public static interface list_REG {
      public static final StringRowField REG_ID = new StringRowField("REG_ID");
      public static final StringRowField MTR_ID = new StringRowField("MTR_ID");
      public static final DateTimeRowField EFF_DTTM = new DateTimeRowField("EFF_DTTM");
      /**
       * READ_SEQ, NBR_OF_DGTS_LFT, NBR_OF_DGTS_RGT and VERSION are the BigIntegerRowFields in this
       * list.
       */
      public static final BigIntegerRowField READ_SEQ = new BigIntegerRowField("READ_SEQ");
      public static final StringRowField UOM_CD = new StringRowField("UOM_CD");
      public static final StringRowField TOU_CD = new StringRowField("TOU_CD");
      /**
       * REG_CONST, FULL_SCALE and TOLERANCE are BigDecimalRowFields. Apart from EQ_CNT in
       * list_MTR_EQ, they are the only decimal-class members in the class.
       */
      public static final BigDecimalRowField REG_CONST = new BigDecimalRowField("REG_CONST");
      /**
       * CONSUM_SUB_FLG and HOW_TO_USE_FLG use LookupRowField, the Row counterpart of the
       * LookupField used for CHAR_TYPE_FLG in the characteristic lists.
       */
      public static final LookupRowField CONSUM_SUB_FLG = new LookupRowField("CONSUM_SUB_FLG");
      public static final LookupRowField HOW_TO_USE_FLG = new LookupRowField("HOW_TO_USE_FLG");
      public static final BigIntegerRowField NBR_OF_DGTS_LFT = new BigIntegerRowField("NBR_OF_DGTS_LFT");
      public static final BigIntegerRowField NBR_OF_DGTS_RGT = new BigIntegerRowField("NBR_OF_DGTS_RGT");
      public static final BigDecimalRowField FULL_SCALE = new BigDecimalRowField("FULL_SCALE");
      public static final StringRowField READ_OUT_TYPE_CD = new StringRowField("READ_OUT_TYPE_CD");
      public static final StringRowField PROTOCOL_CD = new StringRowField("PROTOCOL_CD");
      public static final BigDecimalRowField TOLERANCE = new BigDecimalRowField("TOLERANCE");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      public static final StringRowField VIRTUAL_CHAN_ID = new StringRowField("VIRTUAL_CHAN_ID");
      public static final StringRowField INTV_REG_TYPE_CD = new StringRowField("INTV_REG_TYPE_CD");
      /**
       * From UOM_DESCR to REG_INFO, the members are plain field classes, with INTERVAL_SW as the
       * one BooleanField among them.
       */
      public static final StringField UOM_DESCR = new StringField("UOM_DESCR");
      public static final StringField TOU_DESCR = new StringField("TOU_DESCR");
      public static final StringField PROTOCOL_DESCR = new StringField("PROTOCOL_DESCR");
      public static final StringField READ_OUT_TYPE_DESCR = new StringField("READ_OUT_TYPE_DESCR");
      public static final StringField INTV_DESCR = new StringField("INTV_DESCR");
      public static final BooleanField INTERVAL_SW = new BooleanField("INTERVAL_SW");
      public static final StringField REG_TYPE = new StringField("REG_TYPE");
      public static final StringField REG_INFO = new StringField("REG_INFO");
      public static final ServiceListConstant name = new ServiceListConstant("REG");
    }

    /**
     * list_MTC shares most members with list_REG_CHAR, but it has MTR_ID where that list has
     * REG_ID, and no SEQ_NUM. It adds EFFDT and SORT_SEQ, and CHAR_TYPE_DESCR comes last instead
     * of after SRCH_CHAR_VAL.
     */
    public static interface list_MTC {
      public static final StringRowField MTR_ID = new StringRowField("MTR_ID");
      public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
      public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
      /**
       * EFFDT is a DateRowField, a date without time, unlike the EFF_DTTM DateTimeRowField used in
       * the register and configuration lists.
       */
      public static final DateRowField EFFDT = new DateRowField("EFFDT");
      public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
      public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
      public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
      public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
      public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
      public static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
      /**
       * SORT_SEQ is a plain BigIntegerField, while VERSION in the same list is a
       * BigIntegerRowField.
       */
      public static final BigIntegerField SORT_SEQ = new BigIntegerField("SORT_SEQ");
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
      public static final ServiceListConstant name = new ServiceListConstant("MTC");
    }

    /**
     * Apart from the name string REG_CHAR2, this interface matches list_REG_CHAR member for
     * member, so any change to one needs deciding for the other too.
     */
    public static interface list_REG_CHAR2 {
      public static final StringRowField REG_ID = new StringRowField("REG_ID");
      public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
      public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
      public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
      public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
      public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
      public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
      public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
      public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
      public static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
      public static final StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");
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
      public static final ServiceListConstant name = new ServiceListConstant("REG_CHAR2");
    }

    /**
     * This is a duplicate of list_REG except for the name constant REG2. The two are separate
     * interfaces, so their field objects are distinct instances.
     */
    public static interface list_REG2 {
      public static final StringRowField REG_ID = new StringRowField("REG_ID");
      public static final StringRowField MTR_ID = new StringRowField("MTR_ID");
      public static final DateTimeRowField EFF_DTTM = new DateTimeRowField("EFF_DTTM");
      public static final BigIntegerRowField READ_SEQ = new BigIntegerRowField("READ_SEQ");
      public static final StringRowField UOM_CD = new StringRowField("UOM_CD");
      public static final StringRowField TOU_CD = new StringRowField("TOU_CD");
      public static final BigDecimalRowField REG_CONST = new BigDecimalRowField("REG_CONST");
      public static final LookupRowField CONSUM_SUB_FLG = new LookupRowField("CONSUM_SUB_FLG");
      public static final LookupRowField HOW_TO_USE_FLG = new LookupRowField("HOW_TO_USE_FLG");
      public static final BigIntegerRowField NBR_OF_DGTS_LFT = new BigIntegerRowField("NBR_OF_DGTS_LFT");
      public static final BigIntegerRowField NBR_OF_DGTS_RGT = new BigIntegerRowField("NBR_OF_DGTS_RGT");
      public static final BigDecimalRowField FULL_SCALE = new BigDecimalRowField("FULL_SCALE");
      public static final StringRowField READ_OUT_TYPE_CD = new StringRowField("READ_OUT_TYPE_CD");
      public static final StringRowField PROTOCOL_CD = new StringRowField("PROTOCOL_CD");
      public static final BigDecimalRowField TOLERANCE = new BigDecimalRowField("TOLERANCE");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      public static final StringRowField VIRTUAL_CHAN_ID = new StringRowField("VIRTUAL_CHAN_ID");
      public static final StringRowField INTV_REG_TYPE_CD = new StringRowField("INTV_REG_TYPE_CD");
      public static final StringField UOM_DESCR = new StringField("UOM_DESCR");
      public static final StringField TOU_DESCR = new StringField("TOU_DESCR");
      public static final StringField PROTOCOL_DESCR = new StringField("PROTOCOL_DESCR");
      public static final StringField READ_OUT_TYPE_DESCR = new StringField("READ_OUT_TYPE_DESCR");
      public static final StringField INTV_DESCR = new StringField("INTV_DESCR");
      public static final BooleanField INTERVAL_SW = new BooleanField("INTERVAL_SW");
      public static final StringField REG_TYPE = new StringField("REG_TYPE");
      public static final StringField REG_INFO = new StringField("REG_INFO");
      public static final ServiceListConstant name = new ServiceListConstant("REG2");
    }

    /**
     * The first six members of list_MTG mirror the top-level configuration fields. The four plain
     * fields after them exist only in this list.
     */
    public static interface list_MTG {
      public static final StringRowField MTR_CONFIG_ID = new StringRowField("MTR_CONFIG_ID");
      public static final StringRowField MTR_ID = new StringRowField("MTR_ID");
      public static final DateTimeRowField EFF_DTTM = new DateTimeRowField("EFF_DTTM");
      public static final StringRowField MTR_CONFIG_TY_CD = new StringRowField("MTR_CONFIG_TY_CD");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      public static final StringRowField MTR_CFG_DATA_AREA = new StringRowField("MTR_CFG_DATA_AREA");
      public static final StringField MTR_CONFIG_INFO = new StringField("MTR_CONFIG_INFO");
      public static final StringField DESCR = new StringField("DESCR");
      public static final StringField OLD_DELETE = new StringField("OLD_DELETE");
      /**
       * MR_EXIST_SW is this list's one BooleanField.
       */
      public static final BooleanField MR_EXIST_SW = new BooleanField("MR_EXIST_SW");
      public static final ServiceListConstant name = new ServiceListConstant("MTG");
    }

    /**
     * list_MIH is made up only of plain field classes, with no Row variants, in contrast to most
     * other lists.
     */
    public static interface list_MIH {
      public static final StringField MTR_ID = new StringField("MTR_ID");
      public static final StringField MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");
      public static final DateTimeField INSTALL_DTTM = new DateTimeField("INSTALL_DTTM");
      public static final DateTimeField REMOVAL_DTTM = new DateTimeField("REMOVAL_DTTM");
      /**
       * SP_MTR_HIST_ID is a plain StringField here but a StringRowField in list_STK_LOC_HIST, so
       * the two lists do not share a class for it.
       */
      public static final StringField SP_MTR_HIST_ID = new StringField("SP_MTR_HIST_ID");
      public static final StringField SP_ID = new StringField("SP_ID");
      public static final StringField SP_INFO = new StringField("SP_INFO");
      public static final ServiceListConstant name = new ServiceListConstant("MIH");
    }

    /**
     * list_MID has four members: three string row fields and a big-integer VERSION.
     */
    public static interface list_MID {
      public static final StringRowField MTR_ID = new StringRowField("MTR_ID");
      public static final StringRowField MTR_ID_TYPE_CD = new StringRowField("MTR_ID_TYPE_CD");
      public static final StringRowField MTR_ID_NBR = new StringRowField("MTR_ID_NBR");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      public static final ServiceListConstant name = new ServiceListConstant("MID");
    }

    /**
     * In list_MTR_EQ, INSTALL_DT and REMOVAL_DT are DateRowFields, while list_MIH and the top
     * level hold INSTALL_DTTM and REMOVAL_DTTM as DateTimeFields.
     */
    public static interface list_MTR_EQ {
      public static final StringRowField MTR_ID = new StringRowField("MTR_ID");
      public static final StringRowField ITEM_ID_EQ = new StringRowField("ITEM_ID_EQ");
      public static final DateRowField INSTALL_DT = new DateRowField("INSTALL_DT");
      public static final DateRowField REMOVAL_DT = new DateRowField("REMOVAL_DT");
      /**
       * EQ_CNT is a BigDecimalRowField, not a big-integer field, so fractional values fit its
       * class.
       */
      public static final BigDecimalRowField EQ_CNT = new BigDecimalRowField("EQ_CNT");
      public static final StringRowField COMMENTSMED = new StringRowField("COMMENTSMED");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      /**
       * BADGE_NBR and DESCR are Row fields in this list, whereas list_MTG declares DESCR as a
       * plain StringField.
       */
      public static final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
      public static final StringRowField DESCR = new StringRowField("DESCR");
      public static final ServiceListConstant name = new ServiceListConstant("MTR_EQ");
    }

    /**
     * list_STK_LOC_HIST has seven Row fields, followed by three plain fields.
     */
    public static interface list_STK_LOC_HIST {
      public static final StringRowField MTR_LOC_HIST_ID = new StringRowField("MTR_LOC_HIST_ID");
      public static final StringRowField MTR_ID = new StringRowField("MTR_ID");
      public static final DateTimeRowField LOC_DTTM = new DateTimeRowField("LOC_DTTM");
      /**
       * LOC_HIST_TYP_FLG is this list's one LookupRowField.
       */
      public static final LookupRowField LOC_HIST_TYP_FLG = new LookupRowField("LOC_HIST_TYP_FLG");
      public static final StringRowField SP_MTR_HIST_ID = new StringRowField("SP_MTR_HIST_ID");
      public static final StringRowField STK_LOC_CD = new StringRowField("STK_LOC_CD");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      /**
       * SLO_DESCR is spelled differently from the top-level SLC_DESCR, so the two are unrelated
       * constants with separate strings.
       */
      public static final StringField SLO_DESCR = new StringField("SLO_DESCR");
      public static final StringField SP_ID = new StringField("SP_ID");
      public static final StringField SP_INFO = new StringField("SP_INFO");
      public static final ServiceListConstant name = new ServiceListConstant("STK_LOC_HIST");
    }

    /**
     * list_FIRST_GRP and list_SECOND_GRP each declare the same five plain fields in the same
     * order, and they differ only in their name constants.
     */
    public static interface list_FIRST_GRP {
      public static final StringField BADGE_NBR = new StringField("BADGE_NBR");
      public static final StringField SERIAL_NBR = new StringField("SERIAL_NBR");
      public static final StringField MTR_TYPE_CD = new StringField("MTR_TYPE_CD");
      public static final LookupField MTR_STATUS_FLG = new LookupField("MTR_STATUS_FLG");
      public static final DateField RECEIVE_DT = new DateField("RECEIVE_DT");
      /**
       * Its name string is FIRST_GRP; a copy of this list made under another name would need its
       * own distinct string.
       */
      public static final ServiceListConstant name = new ServiceListConstant("FIRST_GRP");
    }

    public static interface list_SECOND_GRP {
      public static final StringField BADGE_NBR = new StringField("BADGE_NBR");
      public static final StringField SERIAL_NBR = new StringField("SERIAL_NBR");
      public static final StringField MTR_TYPE_CD = new StringField("MTR_TYPE_CD");
      public static final LookupField MTR_STATUS_FLG = new LookupField("MTR_STATUS_FLG");
      public static final DateField RECEIVE_DT = new DateField("RECEIVE_DT");
      /**
       * SECOND_GRP is the last list name declared in STRUCTURE.
       */
      public static final ServiceListConstant name = new ServiceListConstant("SECOND_GRP");
    }
  }
}
