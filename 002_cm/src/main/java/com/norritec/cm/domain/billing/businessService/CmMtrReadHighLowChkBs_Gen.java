/*
 * Declares the fields of a page-maintenance service for a meter read high/low check. BILL_ID,
 * FACT_ID, FLD_VAL2 and PRE_AUDIT_HIGH are header fields of type StringHeaderField, while
 * POST_AUDIT_HIGH is a body StringField. The class is abstract and package-private, so its
 * behaviour comes from a subclass in this package.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmMtrReadHighLowChkBs_Gen extends QueryPageMaintenance {

  public static interface DEFAULTS {
  }

  public static interface STRUCTURE {

    public static interface HEADER {

      public static final StringHeaderField BILL_ID =
          new StringHeaderField("BILL_ID");

      public static final StringHeaderField FACT_ID =
          new StringHeaderField("FACT_ID");

      public static final StringHeaderField FLD_VAL2 =
          new StringHeaderField("FLD_VAL2");

      public static final StringHeaderField PRE_AUDIT_HIGH =
          new StringHeaderField("PRE_AUDIT_HIGH");

    }

    public static final StringField POST_AUDIT_HIGH =
        new StringField("POST_AUDIT_HIGH");

  }

}
