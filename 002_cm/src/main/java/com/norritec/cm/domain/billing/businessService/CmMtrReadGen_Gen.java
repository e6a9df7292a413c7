/*
 * Declares the field keys of the meter read generation service that CmMtrReadGen extends.
 * CmMtrReadGen reads FACT_ID, BADGE_NBR and FLD_VAL1 from the request item and writes the
 * generated meter read id under MR_ID. HEADER is empty, so every field here is a body field.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

abstract class CmMtrReadGen_Gen extends QueryPageMaintenance {

  public static interface DEFAULTS {
  }

  public static interface STRUCTURE {

    public static interface HEADER {
    }

    public static final StringField ACCT_ID =
        new StringField("ACCT_ID");

    public static final StringField BADGE_NBR =
        new StringField("BADGE_NBR");

    public static final StringField FACT_ID =
        new StringField("FACT_ID");

    public static final StringField FLD_VAL1 =
        new StringField("FLD_VAL1");

    public static final StringField MR_ID =
        new StringField("MR_ID");

  }

}
