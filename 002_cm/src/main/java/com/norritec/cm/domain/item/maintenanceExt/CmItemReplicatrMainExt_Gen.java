/*
 * Declares the element names of a maintenance object's data as typed constants, so an extension
 * can read and write those elements through a constant rather than a literal string. The abstract
 * class adds no behaviour to AbstractMaintenanceExtension. Its STRUCTURE interface holds the
 * top-level elements, a HEADER holding the key, and six nested list interfaces. Each list
 * interface carries a ServiceListConstant naming that list. A constant's class fixes the value
 * type of its element, and the row-field classes set some elements apart from the plain fields
 * declared next to them.
 */
package com.norritec.cm.domain.item.maintenanceExt;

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
 * Package-private and abstract, so only a class in this same package can extend it. All behaviour
 * is inherited, and the class itself contributes only the nested constant interfaces.
 */
abstract class CmItemReplicatrMainExt_Gen extends AbstractMaintenanceExtension {

  /**
   * The structure of the maintenance object.
   */
  public static interface STRUCTURE{

    /**
     * Members of an interface are implicitly public, static and final, so each constant is
     * reachable as STRUCTURE.NAME wherever the interface is visible. The string passed to each
     * constructor is the element name, and here it matches the constant's own name.
     */
    static final StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");
    static final BigIntegerField NUMBER_ITEMS = new BigIntegerField("NUMBER_ITEMS");
    static final BooleanField NO_COMMIT_SW = new BooleanField("NO_COMMIT_SW");
    static final BooleanField REVIEWED_SW = new BooleanField("REVIEWED_SW");
    static final StringField BADGE_PREFIX = new StringField("BADGE_PREFIX");
    static final BigIntegerField BADGE_START = new BigIntegerField("BADGE_START");
    static final BigIntegerField BADGE_INC = new BigIntegerField("BADGE_INC");
    static final StringField SERIAL_PREFIX = new StringField("SERIAL_PREFIX");
    static final BigIntegerField SERIAL_START = new BigIntegerField("SERIAL_START");
    static final BigIntegerField SERIAL_INC = new BigIntegerField("SERIAL_INC");
    static final StringField STK_LOC_CD = new StringField("STK_LOC_CD");
    static final StringField SLC_DESCR = new StringField("SLC_DESCR");

    static final StringField DISPLAY_STK_LOC_SW = new StringField("DISPLAY_STK_LOC_SW");

    static final StringField START_BADGE_NBR = new StringField("START_BADGE_NBR");
    static final StringField END_BADGE_NBR = new StringField("END_BADGE_NBR");
    static final StringField START_SERIAL_NBR = new StringField("START_SERIAL_NBR");
    static final StringField END_SERIAL_NBR = new StringField("END_SERIAL_NBR");
    static final StringField XXXX = new StringField("XXXX");
    static final StringField ITEM_INFO = new StringField("ITEM_INFO");
    static final LookupField TRACK_LOC_FLG = new LookupField("TRACK_LOC_FLG");
    static final DateTimeField INSTALL_DTTM = new DateTimeField("INSTALL_DTTM");
    static final DateTimeField REMOVAL_DTTM = new DateTimeField("REMOVAL_DTTM");
    static final DateField BUS_DT = new DateField("BUS_DT");
    static final DateTimeField BUS_DTTM = new DateTimeField("BUS_DTTM");
    static final StringField SP_INFO = new StringField("SP_INFO");
    static final StringField SP_ID = new StringField("SP_ID");
    static final StringField PREM_ID = new StringField("PREM_ID");
    /**
     * From ITEM_ID through RETIRE_RSN_CD, the elements are declared as row-field types rather than
     * plain fields. The descriptive elements after RETIRE_RSN_CD return to plain fields.
     */
    static final StringRowField ITEM_ID = new StringRowField("ITEM_ID");
    static final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
    static final StringRowField ITEM_TYPE_CD = new StringRowField("ITEM_TYPE_CD");
    static final LookupRowField ITEM_STATUS_FLG = new LookupRowField("ITEM_STATUS_FLG");
    static final StringRowField MFG_CD = new StringRowField("MFG_CD");
    static final StringRowField MODEL_CD = new StringRowField("MODEL_CD");
    static final StringRowField SERIAL_NBR = new StringRowField("SERIAL_NBR");
    static final DateRowField RECEIVE_DT = new DateRowField("RECEIVE_DT");
    static final DateRowField RETIRE_DT = new DateRowField("RETIRE_DT");
    static final StringRowField DESCR254 = new StringRowField("DESCR254");
    static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    static final StringRowField RETIRE_RSN_CD = new StringRowField("RETIRE_RSN_CD");
    static final StringField SVC_TYPE_CD = new StringField("SVC_TYPE_CD");
    static final StringField MODEL_CD_DESCR = new StringField("MODEL_CD_DESCR");
    static final StringField ITEM_TYP_DESCR = new StringField("ITEM_TYP_DESCR");
    static final StringField MFG_DESCR = new StringField("MFG_DESCR");

    /**
     * HEADER declares ITEM_ID as a plain StringField, while STRUCTURE declares ITEM_ID as a
     * StringRowField with the same element name. The two do not clash because each nested
     * interface is its own scope, so a caller must qualify which one it means.
     */
    public static interface HEADER{
      static final StringField ITEM_ID = new StringField("ITEM_ID");
    }

    /**
     * Each list interface is named list_ plus the string held by its name constant; for example,
     * list_ITC.name wraps "ITC". Element constants inside a list, such as list_ITC.ITEM_ID, are
     * distinct from same-named constants in STRUCTURE.
     */
    public static interface list_ITC{
      static final StringRowField ITEM_ID = new StringRowField("ITEM_ID");
      static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
      static final DateRowField EFFDT = new DateRowField("EFFDT");
      static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
      static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
      static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      /**
       * The five numbered foreign-key value elements are separate row-field constants, one per
       * position from 1 to 5.
       */
      static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
      static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
      static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
      static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
      static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
      /**
       * From SORT_SEQ on, list_ITC's elements are plain fields rather than row fields.
       */
      static final BigIntegerField SORT_SEQ = new BigIntegerField("SORT_SEQ");
      static final StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");
      static final StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
      static final StringField TBL_NAME = new StringField("TBL_NAME");
      static final StringField INFO_PRG = new StringField("INFO_PRG");
      static final LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");
      static final StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");
      static final StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");
      static final StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");
      static final BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");
      static final StringField COMP_PK_STR = new StringField("COMP_PK_STR");
      static final StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");
      /**
       * The constant is named in lower case, and every list interface in STRUCTURE declares one.
       * This is the value that identifies the list, as distinct from the element constants beside
       * it.
       */
      static final ServiceListConstant name = new ServiceListConstant("ITC");
    }

    /**
     * Unlike list_ITC, every element of list_IIH is a plain field; no row-field type appears in
     * this list.
     */
    public static interface list_IIH{
      static final StringField ITEM_ID = new StringField("ITEM_ID");
      static final DateTimeField INSTALL_DTTM = new DateTimeField("INSTALL_DTTM");
      static final DateTimeField REMOVAL_DTTM = new DateTimeField("REMOVAL_DTTM");
      static final StringField SP_ITEM_HIST_ID = new StringField("SP_ITEM_HIST_ID");
      static final StringField SP_ID = new StringField("SP_ID");
      static final StringField SP_INFO = new StringField("SP_INFO");
      static final ServiceListConstant name = new ServiceListConstant("IIH");
    }

    public static interface list_ITM_EQ{
      static final StringRowField ITEM_ID = new StringRowField("ITEM_ID");
      static final StringRowField ITEM_ID_EQ = new StringRowField("ITEM_ID_EQ");
      static final DateRowField INSTALL_DT = new DateRowField("INSTALL_DT");
      static final DateRowField REMOVAL_DT = new DateRowField("REMOVAL_DT");
      /**
       * EQ_CNT is the only BigDecimal element in the whole structure; every other numeric element
       * is a BigInteger.
       */
      static final BigDecimalRowField EQ_CNT = new BigDecimalRowField("EQ_CNT");
      static final StringRowField COMMENTSMED = new StringRowField("COMMENTSMED");
      static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      static final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
      static final StringRowField ITEM_TYPE_DESCR = new StringRowField("ITEM_TYPE_DESCR");
      static final ServiceListConstant name = new ServiceListConstant("ITM_EQ");
    }

    /**
     * This list mixes types: its first seven elements are row fields, and SLO_DESCR, SP_ID and
     * SP_INFO are plain fields.
     */
    public static interface list_ITEM_LOC_HIST{
      static final StringRowField ITEM_LOC_HIST_ID = new StringRowField("ITEM_LOC_HIST_ID");
      static final StringRowField ITEM_ID = new StringRowField("ITEM_ID");
      static final DateTimeRowField LOC_DTTM = new DateTimeRowField("LOC_DTTM");
      static final LookupRowField LOC_HIST_TYP_FLG = new LookupRowField("LOC_HIST_TYP_FLG");
      static final StringRowField SP_ITEM_HIST_ID = new StringRowField("SP_ITEM_HIST_ID");
      static final StringRowField STK_LOC_CD = new StringRowField("STK_LOC_CD");
      static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      static final StringField SLO_DESCR = new StringField("SLO_DESCR");
      static final StringField SP_ID = new StringField("SP_ID");
      static final StringField SP_INFO = new StringField("SP_INFO");
      static final ServiceListConstant name = new ServiceListConstant("ITEM_LOC_HIST");
    }

    /**
     * FIRST_GRP and SECOND_GRP declare the same five elements with the same types. Their name
     * constants are the only difference between them, so code that reads either list must choose
     * it by that name. Both use plain fields for BADGE_NBR and SERIAL_NBR, where STRUCTURE
     * declares those as row fields.
     */
    public static interface list_FIRST_GRP{
      static final StringField BADGE_NBR = new StringField("BADGE_NBR");
      static final StringField SERIAL_NBR = new StringField("SERIAL_NBR");
      static final StringField ITEM_TYPE_CD = new StringField("ITEM_TYPE_CD");
      static final LookupField ITEM_STATUS_FLG = new LookupField("ITEM_STATUS_FLG");
      static final DateField RECEIVE_DT = new DateField("RECEIVE_DT");
      static final ServiceListConstant name = new ServiceListConstant("FIRST_GRP");
    }

    /**
     * Its element set is identical to list_FIRST_GRP's; only the list name below differs.
     */
    public static interface list_SECOND_GRP{
      static final StringField BADGE_NBR = new StringField("BADGE_NBR");
      static final StringField SERIAL_NBR = new StringField("SERIAL_NBR");
      static final StringField ITEM_TYPE_CD = new StringField("ITEM_TYPE_CD");
      static final LookupField ITEM_STATUS_FLG = new LookupField("ITEM_STATUS_FLG");
      static final DateField RECEIVE_DT = new DateField("RECEIVE_DT");
      static final ServiceListConstant name = new ServiceListConstant("SECOND_GRP");
    }
  }
}
