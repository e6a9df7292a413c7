/*
 * Declares the data layout of the adjustment-creating query service: four header fields that the
 * subclass's read method takes as input, and one ADJ_ID result field it fills. The strings passed
 * to each constructor are the field names in the service's data element.
 */
package com.norritec.cm.domain.deferAmount.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.MoneyHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCreateFrozenAdj_Gen extends QueryPageMaintenance {
  public static interface STRUCTURE {
    /**
     * The only output field, set to the id of the adjustment the read method creates.
     */
    public static final StringField ADJ_ID = new StringField("ADJ_ID");

    public static interface HEADER {
      /**
       * A money field, so the read method gets a typed amount rather than text.
       */
      public static final MoneyHeaderField CUR_AMT = new MoneyHeaderField("CUR_AMT");

      public static final StringHeaderField SA_ID = new StringHeaderField("SA_ID");

      public static final StringHeaderField COMMENTS = new StringHeaderField("COMMENTS");

      public static final StringHeaderField ADJ_TYPE_CD = new StringHeaderField("ADJ_TYPE_CD");
    }
  }

  public static interface DEFAULTS {
  }
}
