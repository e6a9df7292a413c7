/*
 * Declares the field keys of the net-metering bill access service: ACCT_ID is the header field
 * read by CmNetMeteringBillAccess, and FLAG is the body field that carries its true or false
 * answer.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmNetMeteringBillAccess_Gen extends QueryPageMaintenance {

  public static interface DEFAULTS {
  }

  public static interface STRUCTURE {

    public static interface HEADER {

      public static final StringHeaderField ACCT_ID =
          new StringHeaderField("ACCT_ID");

    }

    public static final StringField FLAG =
        new StringField("FLAG");

  }

}
