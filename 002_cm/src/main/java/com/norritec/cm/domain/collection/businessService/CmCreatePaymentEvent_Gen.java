/*
 * Declares the field constants for a payment-event page maintenance service and adds no behavior
 * of its own. The class is abstract, extends QueryPageMaintenance and holds only two nested
 * interfaces: STRUCTURE, which names the body fields, with a nested HEADER that names the header
 * fields, and an empty DEFAULTS.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.MoneyHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * 
 * Generated Class - Do Not Modify
 */
@SuppressWarnings({"serial","rawtypes","unused"})
abstract class CmCreatePaymentEvent_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {
  // Each constant wraps the element name string in a typed field, and the type (string or money)
  // is the only thing that sets body fields apart here.
  public interface STRUCTURE {
    StringField ACCT_ID = new StringField("ACCT_ID");
    MoneyField AMT_TENDERED = new MoneyField("AMT_TENDERED");
    StringField BANK_CD = new StringField("BANK_CD");
    StringField CHEQUE_NBR = new StringField("CHEQUE_NBR");
    StringField EMAILID = new StringField("EMAILID");
    StringField MICR_ID = new StringField("MICR_ID");
    /**
     * PAYMENT_AMT is declared as a StringField while AMT_TENDERED is a MoneyField, so the two
     * amounts use different field types.
     */
    StringField PAYMENT_AMT = new StringField("PAYMENT_AMT");
    StringField PAYOR_ACCT_NAME = new StringField("PAYOR_ACCT_NAME");
    StringField PAY_EVENT_ID = new StringField("PAY_EVENT_ID");
    StringField PHONE = new StringField("PHONE");
    StringField REP_CD = new StringField("REP_CD");
    StringField RPRT_FLDR = new StringField("RPRT_FLDR");
    StringField RPRT_SRVR = new StringField("RPRT_SRVR");
    StringField TENDER_TYPE_CD = new StringField("TENDER_TYPE_CD");

    /**
     * HEADER repeats nine of the fourteen body names as header-field constants. EMAILID, PHONE,
     * REP_CD, RPRT_FLDR and RPRT_SRVR appear only in the body.
     */
    public interface HEADER {
      StringHeaderField PAY_EVENT_ID = new StringHeaderField("PAY_EVENT_ID");
      StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
      StringHeaderField PAYMENT_AMT = new StringHeaderField("PAYMENT_AMT");
      /**
       * AMT_TENDERED is money-typed in both the header and the body, and PAYMENT_AMT is a string
       * in both.
       */
      MoneyHeaderField AMT_TENDERED = new MoneyHeaderField("AMT_TENDERED");
      StringHeaderField TENDER_TYPE_CD = new StringHeaderField("TENDER_TYPE_CD");
      StringHeaderField CHEQUE_NBR = new StringHeaderField("CHEQUE_NBR");
      StringHeaderField MICR_ID = new StringHeaderField("MICR_ID");
      StringHeaderField BANK_CD = new StringHeaderField("BANK_CD");
      StringHeaderField PAYOR_ACCT_NAME = new StringHeaderField("PAYOR_ACCT_NAME");
    }

  }

  // DEFAULTS declares no constants.
  public interface DEFAULTS {
  }

}
