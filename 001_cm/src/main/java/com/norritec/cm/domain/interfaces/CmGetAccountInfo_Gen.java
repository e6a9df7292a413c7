/*
 * Declares the field keys for the account information query: one input header, ACCT_ID, and the
 * output fields that CmGetAccountInfo fills, each named by the string key passed to its
 * constructor. The subclass reads the header through STRUCTURE.HEADER and puts its results under
 * the STRUCTURE entries.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmGetAccountInfo_Gen extends QueryPageMaintenance {

  public static interface STRUCTURE{
    public static interface HEADER{
      public final static StringHeaderField ACCT_ID =
          new StringHeaderField("ACCT_ID");
    }

    /**
     * Holds the sanctioned load as text, a number followed by its unit, rather than as a number
     * field.
     */
    public final static StringField SANCLOAD =
        new StringField("SANCLOAD");

    public final static BigDecimalField SANCLDBHP =
        new BigDecimalField("SANCLDBHP");

    public final static BigDecimalField SANCLDKW =
        new BigDecimalField("SANCLDKW");

    public final static BigDecimalField SANCLDKVA =
        new BigDecimalField("SANCLDKVA");

    public final static StringField SUP_VOLT_CHAR_VAL =
        new StringField("SUP_VOLT_CHAR_VAL");

    public final static StringField SUP_TYPE_CHAR_VAL =
        new StringField("SUP_TYPE_CHAR_VAL");

    public final static StringField PUR_SUP_CHAR_VAL =
        new StringField("PUR_SUP_CHAR_VAL");

    /**
     * Money-typed field that receives the total amount to bill of deposit agreements.
     */
    public final static MoneyField TOT_TO_BILL_AMT =
        new MoneyField("TOT_TO_BILL_AMT");

    public final static StringField CUST_STATUS =
        new StringField("CUST_STATUS");

    public final static StringField METER_STATUS_INFO =
        new StringField("METER_STATUS_INFO");

    public final static StringField METER_VOLT_VAL =
        new StringField("METER_VOLT_VAL");

  }

  public static interface DEFAULTS{
  }
}
