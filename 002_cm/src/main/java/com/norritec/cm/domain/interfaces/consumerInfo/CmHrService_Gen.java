/*
 * Declares the element names for the account-information response and its ACCT_ID input header as
 * typed field constants. The concrete service uses them as keys when it fills the response and
 * reads the request. The two sanctioned-load fields are BigDecimalField and carry numbers; all the
 * other fields are strings. DEFAULTS is empty.
 */
package com.norritec.cm.domain.interfaces.consumerInfo;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * The class is abstract and only holds constants; the service logic lives in its subclass.
 */
@SuppressWarnings("ALL")
abstract class CmHrService_Gen extends QueryPageMaintenance {

  /**
   * Structure constants for this service
   */
  public static interface STRUCTURE {

    public static final StringField ACCTID_LG = new StringField("ACCTID_LG");

    public static final StringField CATEGORY = new StringField("CATEGORY");

    public static final StringField CIRCLE_CD = new StringField("CIRCLE_CD");

    public static final StringField CUST_CL_CD = new StringField("CUST_CL_CD");

    public static final StringField DIVISIONCD = new StringField("DIVISIONCD");

    public static final StringField EMAILID = new StringField("EMAILID");

    public static final StringField ENTITY_NAME = new StringField("ENTITY_NAME");

    public static final StringField FURNACE = new StringField("FURNACE");

    public static final StringField PHONE = new StringField("PHONE");

    /**
     * These two fields are typed as BigDecimal, so the subclass puts decimal load values here, not
     * strings.
     */
    public static final BigDecimalField SANCLDKVA = new BigDecimalField("SANCLDKVA");

    public static final BigDecimalField SANCLDKW = new BigDecimalField("SANCLDKW");

    public static final StringField SUBDIVISION_CD = new StringField("SUBDIVISION_CD");

    public static final StringField VOLTAGE = new StringField("VOLTAGE");

    public static interface HEADER {

      /**
       * The account id arrives in the request header and is read through this field, not from the
       * body.
       */
      public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
    }
  }

  public static interface DEFAULTS {
  }
}
