/*
 * Declares the field constants of the key-number query page: the header key read by read and the
 * ACCT_ID, service-number and PHONE fields it writes.
 */
package com.norritec.cm.domain.meterReads;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmInvokeKnum_Gen extends QueryPageMaintenance {

  public static interface STRUCTURE {

    static public StringField ACCT_ID = new StringField("ACCT_ID");

    static public interface HEADER {

      /**
       * read takes the lookup key from this header field and trims it before querying.
       */
      static public StringHeaderField CM_KNUMBER_LBL = new StringHeaderField("CM_KNUMBER_LBL");
    }
    static public StringField CM_SERVICE_NBR_LBL = new StringField("CM_SERVICE_NBR_LBL");
    static public StringField PHONE = new StringField("PHONE");
  }

  public static interface DEFAULTS {
  }
}
