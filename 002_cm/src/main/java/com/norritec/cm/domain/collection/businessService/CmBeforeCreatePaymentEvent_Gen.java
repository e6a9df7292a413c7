package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;

/**
 * Looks up the payor name, due amount, phone number and e-mail address of an
 * account before a payment event is created.
 */
@SuppressWarnings({ "rawtypes", "unused", "unchecked" })
abstract class CmBeforeCreatePaymentEvent_Gen extends QueryPageMaintenance {

  // This service declares no defaults.
  public interface DEFAULTS {
}

  // Output fields. read sets only ACCT_ID, PAYOR_ACCT_NAME, PAYMENT_AMT, PHONE and EMAILID; the
  // tender, bank, check, MICR and payment event fields are never set by read.
  public interface STRUCTURE {

    /**
     * ACCT_ID is the only input. It selects the account whose payor details and balance are
     * returned.
     */
    public interface HEADER {
      /**
       *Prompt: #CUSTOMER#
       *Account ID
       */
      public static final com.norritec.base.support.service.constants.StringHeaderField ACCT_ID = new com.norritec.base.support.service.constants.StringHeaderField(
          "ACCT_ID");
    }

    /**
     * Echoes the input header account id back in the output.
     */
    public static final com.norritec.base.support.service.constants.StringField ACCT_ID = new com.norritec.base.support.service.constants.StringField(
        "ACCT_ID");
    /**
     *Amount tendered.
     */
    public static final com.norritec.base.support.service.constants.MoneyField AMT_TENDERED = new com.norritec.base.support.service.constants.MoneyField(
        "AMT_TENDERED");
    /**
     *The code representing the bank providing a check.
     */
    public static final com.norritec.base.support.service.constants.StringField BANK_CD = new com.norritec.base.support.service.constants.StringField(
        "BANK_CD");
    /**
     *The check number on the check provided as a payment to the bank.
     */
    public static final com.norritec.base.support.service.constants.StringField CHECK_NBR = new com.norritec.base.support.service.constants.StringField(
        "CHECK_NBR");
    /**
     * Holds the person's e-mail address, or null when the person has none.
     */
    public static final com.norritec.base.support.service.constants.StringField EMAILID = new com.norritec.base.support.service.constants.StringField(
        "EMAILID");
    /**
     *The 9 way routing/transit number on the check.
     */
    public static final com.norritec.base.support.service.constants.StringField MICR_ID = new com.norritec.base.support.service.constants.StringField(
        "MICR_ID");
    /**
     *Payment Amount
     */
    public static final com.norritec.base.support.service.constants.StringField PAYMENT_AMT = new com.norritec.base.support.service.constants.StringField(
        "PAYMENT_AMT");
    /**
     *Prompt: RTI Name
     */
    public static final com.norritec.base.support.service.constants.StringField PAYOR_ACCT_NAME = new com.norritec.base.support.service.constants.StringField(
        "PAYOR_ACCT_NAME");
    /**
     *Prompt: Payment Event ID
     */
    public static final com.norritec.base.support.service.constants.StringField PAY_EVENT_ID = new com.norritec.base.support.service.constants.StringField(
        "PAY_EVENT_ID");
    /**
     * Holds the latest mobile number, or null when the person has no mobile phone row.
     */
    public static final com.norritec.base.support.service.constants.StringField PHONE = new com.norritec.base.support.service.constants.StringField(
        "PHONE");
    /**
     *Prompt: Tendered Type
     *Code that identifies a type of tender presented for payment in a financial transaction.
     */
    public static final com.norritec.base.support.service.constants.StringField TENDER_TYPE_CD = new com.norritec.base.support.service.constants.StringField(
        "TENDER_TYPE_CD");
  }
}
