/*
 * Defines the structure of the CmCACRetrieveEst_SA_Id service: one output field, SA_ID, and two
 * header inputs, ACCT_ID and SA_TYPE_CD, which that subclass reads.
 */
package com.norritec.cm.domain.cac.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCACRetrieveEst_SA_Id_Gen extends QueryPageMaintenance {

  /**
   * Structure definition for {@link CmCACRetrieveEst_SA_Id} service.
   */
  public static interface STRUCTURE {
    public static final StringField SA_ID = new StringField("SA_ID");

    public static interface HEADER {
      public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
      public static final StringHeaderField SA_TYPE_CD = new StringHeaderField("SA_TYPE_CD");
    };
  }

  /**
   * No defaults are defined.
   */
  public static interface DEFAULTS {
  }
}
