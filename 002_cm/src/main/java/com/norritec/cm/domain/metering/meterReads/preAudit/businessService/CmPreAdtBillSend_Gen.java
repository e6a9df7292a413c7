package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Send to Billing after Pre-Audit Completed.
 */
abstract class CmPreAdtBillSend_Gen extends QueryPageMaintenance {

  /**
   * Structure Interface.
   */
  public static interface STRUCTURE {

    /**
     * Echoes the input binder id. read sets it only after at least one row moves to bill-send
     * status, so an empty output means nothing was sent.
     */
    public final static StringField BINDER_ID = new StringField("BINDER_ID");

    /**
     * Echoes HEADER.SDO_ID and is set under the same condition as BINDER_ID.
     */
    public final static StringField SDO_ID = new StringField("SDO_ID");

    /**
     * Structure Header Interface.
     */
    public static interface HEADER {

      /**
       * Header Field: Issue Date.
       *
       * <p>Description: Date when the binder is sent to billing
       */
      public final static DateHeaderField ISSUE_DATE = new DateHeaderField("ISSUE_DATE");

      /**
       * Header Field: SDO ID.
       *
       * <p>Description: Identifies the service point.
       */
      public final static StringHeaderField SDO_ID = new StringHeaderField("SDO_ID");

      /**
       * Header Field: Binder ID.
       *
       * <p>Description: This is the identification number of the Binder.
       */
      public final static StringHeaderField BINDER_ID = new StringHeaderField("BINDER_ID");
    }
  }

  /**
   * Defaults Interface.
   */
  public static interface DEFAULTS {
  }
}
