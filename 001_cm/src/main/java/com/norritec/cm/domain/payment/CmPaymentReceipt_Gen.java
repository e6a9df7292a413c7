/*
 * Declares a query page whose input header carries PAY_EVENT_ID and whose response has one text
 * field, DESCR4000; it holds field names only, with no logic.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmPaymentReceipt_Gen extends QueryPageMaintenance {
  public static abstract interface DEFAULTS { }

  public static abstract interface STRUCTURE {
    public static final StringField DESCR4000 = new StringField("DESCR4000");

    public static abstract interface HEADER {
      public static final StringHeaderField PAY_EVENT_ID = new StringHeaderField("PAY_EVENT_ID");
    }

  }
}
